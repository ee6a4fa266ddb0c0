/*
 * Sends the visualizer dialog's window-closing event to closeDialog, so closing the window runs
 * the dialog's own shutdown steps.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DialogCloseListener2 extends WindowAdapter {

    final VisualizerDialog dialog;

    DialogCloseListener2(VisualizerDialog x) {
        super();
        dialog = x;
    }

    public void windowClosing(WindowEvent e) {
        dialog.closeDialog();
    }
}
