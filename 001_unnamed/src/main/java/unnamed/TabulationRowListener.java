/*
 * Removes the tab stop in the row selected in tabTable from the owner's tab model on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabulationRowListener implements ActionListener {
   final TextFormatPanel owner;

   TabulationRowListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.tabModel.removeTabStop(this.owner.tabTable.getSelectedRow());
   }
}
