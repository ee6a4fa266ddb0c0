/*
 * Resets both script boxes to black text and deselects subscriptBox, so only superscriptBox can
 * stay selected. ClearOtherCheckBoxListener is the mirror. The preview is repainted only when one
 * exists.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearCheckBoxListener implements ActionListener {
   final TextFormatPanel owner;

   ClearCheckBoxListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.superscriptBox.setForeground(Color.black);
      this.owner.subscriptBox.setForeground(Color.black);
      this.owner.subscriptBox.setSelected(false);
      if(this.owner.preview != null) {
         this.owner.preview.repaint();
      }

   }
}
