/*
 * Routes the window close button to closeDialog, which cancels any running export before
 * disposing.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExportPsWindowListener extends WindowAdapter {

    final ExportPsDialog dialog;

    ExportPsWindowListener(ExportPsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        this.dialog.closeDialog();
    }

}
