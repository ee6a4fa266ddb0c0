/*
 * Fills a JMenu with the current recent-file list each time the menu is selected, and removes
 * those items when it is deselected, through a RecentFilesMenuListener registered in the
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import com.cytenia.edoc.MainApp;

public class RecentFilesMenu {

	private JMenu menu;
	private int baseIndex;

	/**
	 * Creates a new instance of RecentFilesMenu
	 */
	public RecentFilesMenu(JMenu menu) {
		this.menu = menu;
		// Items present at this point stay on top; recent entries are inserted from this index on.
		baseIndex = menu.getItemCount();
		menu.addMenuListener(new RecentFilesMenuListener(this));
	}

	final void removeRecentItems() {
		// Walking backwards keeps the indexes not yet visited valid as items are removed.
		// Separators give null from getItem and fail the instanceof check.
		for (int i = menu.getItemCount() - 1; i >= 0; i--) {
			JMenuItem item = menu.getItem(i);
			if (item instanceof RecentFileMenuItem) {
				menu.remove(item);
			}
		}
	}

	final void addRecentItems() {
		ArrayList recentItems = MainApp.getRecentFiles();

		for (int i = 0; i < recentItems.size(); i++) {
			JMenuItem item = new RecentFileMenuItem(this, (String) recentItems.get(i), i + 1);
			menu.insert(item, baseIndex + i);
			item.addActionListener(new RecentFileActionListener(this));
		}
	}

}
