/*
 * Marks the text of hyphenMaxCombo black again and stores its selected text, parsed as an Integer,
 * under "hyphen-max" in the owner's changes map.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HyphenMaxListener implements ActionListener {
   final ArticleExporter owner;

   HyphenMaxListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.hyphenMaxCombo.setForeground(Color.black);
      this.owner.changes.put("hyphen-max", new Integer((String)this.owner.hyphenMaxCombo.getSelectedItem()));
   }
}
