/*
 * Marks the text of hyphenBeforeCombo black again and stores its selected text, parsed as an
 * Integer, under "hyphen-before" in the owner's changes map.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HyphenBeforeListener implements ActionListener {
   final ArticleExporter owner;

   HyphenBeforeListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.hyphenBeforeCombo.setForeground(Color.black);
      this.owner.changes.put("hyphen-before", new Integer((String)this.owner.hyphenBeforeCombo.getSelectedItem()));
   }
}
