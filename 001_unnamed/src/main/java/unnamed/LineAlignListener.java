/*
 * Converts the selected alignment index into a "line-align" value in the owner's changes map and
 * resets the combo's text to black.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineAlignListener implements ActionListener {
   final ArticleExporter owner;

   LineAlignListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.alignCombo.setForeground(Color.black);
      int selected = this.owner.alignCombo.getSelectedIndex();
      int align;
      // Indexes 0 to 2 map to themselves and every other index becomes 3. For example, -1 with no
      // selection gives 3, and 5 also gives 3.
      if(selected == 0) {
         align = 0;
      } else if(selected == 1) {
         align = 1;
      } else if(selected == 2) {
         align = 2;
      } else {
         align = 3;
      }

      this.owner.changes.put("line-align", new Integer(align));
   }
}
