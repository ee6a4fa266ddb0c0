/*
 * Sends the window-close request to FontsDialog.closeDialog, so closing the window also saves the
 * bounds before disposal.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FontsDialogWindowListener extends WindowAdapter {

    final FontsDialog dialog;

    FontsDialogWindowListener(FontsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        dialog.closeDialog();
    }
}
