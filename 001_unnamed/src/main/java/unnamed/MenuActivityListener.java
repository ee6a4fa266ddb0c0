/*
 * Forwards menu and popup-menu events to the owning scrolling-menu controller. Opening (menu
 * selected, popup about to show) calls updateComponents. Every way of closing (deselected,
 * canceled or hidden) calls restoreComponents. Because it implements both listener types, one
 * instance can be attached to a JMenu and a JPopupMenu alike.
 */
package unnamed;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class MenuActivityListener implements MenuListener, PopupMenuListener {

    final ScrollingMenuController owner;

    MenuActivityListener(ScrollingMenuController owner) {
        this.owner = owner;
    }

    public void menuSelected(MenuEvent menuEvent) {
        owner.updateComponents();
    }

    public void menuDeselected(MenuEvent menuEvent) {
        owner.restoreComponents();
    }

    public void menuCanceled(MenuEvent menuEvent) {
        owner.restoreComponents();
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent popupMenuEvent) {
        owner.updateComponents();
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupMenuEvent) {
        owner.restoreComponents();
    }

    public void popupMenuCanceled(PopupMenuEvent popupMenuEvent) {
        owner.restoreComponents();
    }
}
