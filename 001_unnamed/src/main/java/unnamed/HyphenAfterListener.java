/*
 * Marks the text of hyphenAfterCombo black again and stores its selected text, parsed as an
 * Integer, under "hyphen-after" in the owner's changes map.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HyphenAfterListener implements ActionListener {
   final ArticleExporter owner;

   HyphenAfterListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.hyphenAfterCombo.setForeground(Color.black);
      this.owner.changes.put("hyphen-after", new Integer((String)this.owner.hyphenAfterCombo.getSelectedItem()));
   }
}
