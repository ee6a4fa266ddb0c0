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
         // Sets the stop at the index chosen in tabAlignBox; a non-numeric position is logged and
         // beeps.
         this.owner.tabModel.setTabStop(this.owner.tabAlignBox.getSelectedIndex(), this.owner.tabPosition.getValue());
      } catch (NumberFormatException ex) {
         TextFormatPanel.LOG.warn("Invalid tabulation", ex);
         UnitUtils.beep2();
      }

   }
}
