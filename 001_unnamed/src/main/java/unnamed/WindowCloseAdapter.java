/*
 * Calls finish on the progress dialog when its window is being closed, the same call
 * CloseActionListener makes.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {

    final ProgressDialog dialog;

    WindowCloseAdapter(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        dialog.finish();
    }
}
