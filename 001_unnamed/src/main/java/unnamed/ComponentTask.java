/*
 * Wraps one Dialogs.confirm call as a Runnable, with its four arguments fixed at construction, and
 * stores the boolean that call returns in result once run has finished.
 */
package unnamed;

import java.awt.Component;

/** Shows a dialog and keeps its answer in {@code result}. */
class ComponentTask implements Runnable {
    boolean result;
    final Component component;
    final String title;
    final String message;
    final int type;

    ComponentTask(Component component, String title, String message, int type) {
        this.component = component;
        this.title = title;
        this.message = message;
        this.type = type;
    }

    @Override public void run() {
        result = Dialogs.confirm(
            component, title, message, type);
    }
}
