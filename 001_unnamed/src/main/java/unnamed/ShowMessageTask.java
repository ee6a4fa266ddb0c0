/*
 * Holds a window and message so Dialogs.showMessage(w, s) runs only when run is called.
 */
package unnamed;

import java.awt.Window;

final class ShowMessageTask implements Runnable {

    final Window w;
    final Object s;

    ShowMessageTask(Window w, Object s) {
        this.w = w;
        this.s = s;
    }

    @Override
    public void run() {
        Dialogs.showMessage(w, s);
    }
}
