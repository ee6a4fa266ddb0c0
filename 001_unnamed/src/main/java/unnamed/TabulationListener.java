package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabulationListener implements ActionListener {
   final TextFormatPanel owner;

   TabulationListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      try {
         // Sets the stop at the index chosen in tabIndexBox; a non-numeric position is logged and
         // beeps.
         this.owner.tabulationModel.setTabulation(this.owner.tabIndexBox.getSelectedIndex(), this.owner.tabPositionField.getValue());
      } catch (NumberFormatException ex) {
         TextFormatPanel.logger.warn("Invalid tabulation", ex);
         UnitUtils.beep2();
      }

   }
}
