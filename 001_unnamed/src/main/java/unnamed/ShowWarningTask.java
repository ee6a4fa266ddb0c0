/*
 * Holds a window and message so Dialogs.showWarning(w, s) runs only when run is called.
 */
package unnamed;

import java.awt.Window;

final class ShowWarningTask implements Runnable {

    final Window w;
    final Object s;

    ShowWarningTask(Window w, Object s) {
        this.w = w;
        this.s = s;
    }

    @Override
    public void run() {
        Dialogs.showWarning(w, s);
    }
}
