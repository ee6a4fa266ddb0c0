/*
 * Checks the font size typed in sizeBox and repaints the preview when it parses. Text that does
 * not parse is logged and beeps, with no repaint.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontSizeListener implements ActionListener {
   final TextFormatPanel owner;

   FontSizeListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // parsed only to validate the entered size
         ValueConverter.toFloat((String)this.owner.sizeBox.getSelectedItem());
         // Reached only when the parse succeeded, and skipped when no preview exists.
         if(this.owner.preview != null) {
            this.owner.preview.repaint();
         }
      } catch (NumberFormatException ex) {
         TextFormatPanel.LOG.warn("Invalid font size", ex);
         UnitUtils.beep2();
      }

   }
}
