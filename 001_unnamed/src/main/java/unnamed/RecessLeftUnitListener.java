/*
 * Swaps recessLeftSizeCombo between recessSizeModel, for unit index 0, and paragraphSizeModel
 * otherwise. The entered text is kept across the swap.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecessLeftUnitListener implements ActionListener {
   final ArticleExporter owner;

   RecessLeftUnitListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String text = (String)this.owner.recessLeftSizeCombo.getSelectedItem();
      int unit = this.owner.recessLeftUnitCombo.getSelectedIndex();
      if(unit == 0) {
         this.owner.recessLeftSizeCombo.setModel(ArticleExporter.recessSizeModel);
      } else {
         this.owner.recessLeftSizeCombo.setModel(ArticleExporter.paragraphSizeModel);
      }

      // Selects the text again, since setModel replaced the selection.
      this.owner.recessLeftSizeCombo.setSelectedItem(text);
   }
}
