/*
 * Ties the menu's lifecycle to RecentFilesMenu: selecting the menu adds the recent items and
 * deselecting it removes them, while cancelling does nothing.
 */
package unnamed;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class RecentFilesMenuListener implements MenuListener {
	final RecentFilesMenu owner;

	RecentFilesMenuListener(RecentFilesMenu owner) {
		this.owner = owner;
	}

	public void menuCanceled(MenuEvent evt) {
	}

	public void menuDeselected(MenuEvent evt) {
		owner.removeRecentItems();
	}

	public void menuSelected(MenuEvent evt) {
		owner.addRecentItems();
	}

}
