/*
 * Swaps paragraphSizeCombo between spaceWeightModel, for unit index 0, and sizeModel otherwise.
 * The entered text is kept across the swap.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ParagraphSizeUnitListener implements ActionListener {
   final ArticleExporter owner;

   ParagraphSizeUnitListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String text = (String)this.owner.paragraphSizeCombo.getSelectedItem();
      int unit = this.owner.paragraphUnitCombo.getSelectedIndex();
      if(unit == 0) {
         this.owner.paragraphSizeCombo.setModel(ArticleExporter.spaceWeightModel);
      } else {
         this.owner.paragraphSizeCombo.setModel(ArticleExporter.sizeModel);
      }

      // Selects the text again, since setModel replaced the selection.
      this.owner.paragraphSizeCombo.setSelectedItem(text);
   }
}
