/*
 * Routes the Close button of the replace dialog to saveAndClose, which stores the patterns and
 * window bounds before disposing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

    final ReplaceDialog owner;

    CloseDialogListener(ReplaceDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.saveAndClose();
    }
}
