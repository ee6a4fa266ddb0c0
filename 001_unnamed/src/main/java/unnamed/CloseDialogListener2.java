/*
 * Closes the style manager by disposing the owning dialog on each action.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener2 implements ActionListener {
   final StyleManagerDialog owner;

   CloseDialogListener2(StyleManagerDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.dispose();
   }
}
