/*
 * Delegates each action to the owner's cancel method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextFormatRefreshListener implements ActionListener {
   final TextFormatPanel owner;

   TextFormatRefreshListener(TextFormatPanel owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent e) {
      this.owner.cancel();
   }
}
