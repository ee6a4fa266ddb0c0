/*
 * Forwards the Cancel button's action to MaskDialog.cancel, which clears the selection and
 * disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MaskCancelListener implements ActionListener {

    final MaskDialog dialog;

    MaskCancelListener(MaskDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.cancel();
    }

}
