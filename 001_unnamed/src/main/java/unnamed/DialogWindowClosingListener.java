/*
 * Routes the window's close request through ExportJpegDialog.closeDialog, so closing from the
 * window frame takes the same path as the dialog's own close handling.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogWindowClosingListener extends WindowAdapter {
    final ExportJpegDialog owner;

    DialogWindowClosingListener(ExportJpegDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.closeDialog();
    }
}
