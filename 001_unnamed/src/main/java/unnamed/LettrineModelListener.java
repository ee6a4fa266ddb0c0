/*
 * Swaps dropCapHeightBox between the lines model, for unit index 0, and the size model, for any
 * other index. The entered text is kept across the swap.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineModelListener implements ActionListener {
   final TextFormatPanel owner;

   LettrineModelListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      String text = (String)this.owner.dropCapHeightBox.getSelectedItem();
      int unit = this.owner.lettrineUnitBox.getSelectedIndex();
      if(unit == 0) {
         this.owner.dropCapHeightBox.setModel(TextFormatPanel.dropCapLinesModel);
      } else {
         this.owner.dropCapHeightBox.setModel(TextFormatPanel.dropCapSizeModel);
      }

      // Setting a new model changes the selection, so the text captured before the swap is
      // selected again.
      this.owner.dropCapHeightBox.setSelectedItem(text);
   }
}
