/*
 * When the right recess unit changes, swaps the size combo's list to suit the unit and keeps the
 * size text the user had.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecessRightUnitListener implements ActionListener {
   final ArticleExporter owner;

   RecessRightUnitListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String text = (String)this.owner.recessRightSizeCombo.getSelectedItem();
      int unit = this.owner.recessRightUnitCombo.getSelectedIndex();
      // Unit 0 uses the list the combo starts with, matching the sign rule in
      // RecessRightSizeListener.
      if(unit == 0) {
         this.owner.recessRightSizeCombo.setModel(ArticleExporter.lettrineModel);
      } else {
         this.owner.recessRightSizeCombo.setModel(ArticleExporter.pointSizeModel);
      }

      // Reapplies the text read before the swap, since setModel replaces the combo's selection
      // with the new model's.
      this.owner.recessRightSizeCombo.setSelectedItem(text);
   }
}
