/*
 * Enables backgroundColorBox only while backgroundBox is checked. It also resets backgroundBox's
 * text to black and repaints the preview. Either component may be null and is then skipped.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableDependentListener implements ActionListener {
   final TextFormatPanel owner;

   EnableDependentListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.backgroundBox.setForeground(Color.black);
      if(this.owner.backgroundColorBox != null) {
         this.owner.backgroundColorBox.setEnabled(this.owner.backgroundBox.isSelected());
      }

      if(this.owner.preview != null) {
         this.owner.preview.repaint();
      }

   }
}
