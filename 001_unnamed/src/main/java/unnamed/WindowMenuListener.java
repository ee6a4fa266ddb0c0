/*
 * Delegates to WindowMenuManager so that frame entries are added each time the menu is selected
 * and removed each time it is deselected. Cancelling the menu does nothing.
 */
package unnamed;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class WindowMenuListener implements MenuListener {

    final WindowMenuManager manager;

    WindowMenuListener(WindowMenuManager wmm) {
        this.manager = wmm;
    }

    @Override
    public void menuCanceled(MenuEvent ev) {
    }

    @Override
    public void menuDeselected(MenuEvent ev) {
        manager.removeWindowItems();
    }

    @Override
    public void menuSelected(MenuEvent ev) {
        manager.addWindowItems();
    }
}
