/*
 * Routes the window close box to WizardDialog.cancel. Because the dialog uses DO_NOTHING_ON_CLOSE,
 * the current page's canCancel decides whether it closes.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final WizardDialog owner;

    WindowCloseListener(WizardDialog dialog) {
        super();
        this.owner = dialog;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        this.owner.cancel();
    }
}
