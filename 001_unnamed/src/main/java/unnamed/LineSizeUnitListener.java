/*
 * Swaps lineSizeCombo between the line-spacing model, for unit index 0, and the line-size model
 * otherwise. The entered text is kept across the swap.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LineSizeUnitListener implements ActionListener {
   final ArticleExporter owner;

   LineSizeUnitListener(ArticleExporter owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String text = (String)this.owner.lineSizeCombo.getSelectedItem();
      int unit = this.owner.lineUnitCombo.getSelectedIndex();
      if(unit == 0) {
         this.owner.lineSizeCombo.setModel(ArticleExporter.lineSpacingModel);
      } else {
         this.owner.lineSizeCombo.setModel(ArticleExporter.lineSizeModel);
      }

      // Selects the text again, since setModel replaced the selection.
      this.owner.lineSizeCombo.setSelectedItem(text);
   }
}
