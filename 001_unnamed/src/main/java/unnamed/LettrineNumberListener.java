/*
 * Checks that the drop-cap height typed in dropCapHeightBox is numeric. It stores nothing. Text
 * that does not parse is logged and beeps.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LettrineNumberListener implements ActionListener {
   final TextFormatPanel owner;

   LettrineNumberListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // parsed only to validate the entered number
         ValueConverter.toDouble((String)this.owner.dropCapHeightBox.getSelectedItem());
      } catch (NumberFormatException ex) {
         TextFormatPanel.LOG.warn("Invalid line lettrine number", ex);
         UnitUtils.beep2();
      }

   }
}
