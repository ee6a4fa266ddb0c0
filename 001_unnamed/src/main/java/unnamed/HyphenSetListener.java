/*
 * Marks the text of allowCaesuraCheck black again and stores whether it is checked as a Boolean
 * under "hyphen-set" in the owner's changes map.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HyphenSetListener implements ActionListener {
   final ArticleExporter owner;

   HyphenSetListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.allowCaesuraCheck.setForeground(Color.black);
      this.owner.changes.put("hyphen-set", Boolean.valueOf(this.owner.allowCaesuraCheck.isSelected()));
   }
}
