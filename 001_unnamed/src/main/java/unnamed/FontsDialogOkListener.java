/*
 * Forwards the OK button's action to FontsDialog.closeDialog, which saves the dialog bounds and
 * disposes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontsDialogOkListener implements ActionListener {

    final FontsDialog dialog;

    FontsDialogOkListener(FontsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog();
    }
}
