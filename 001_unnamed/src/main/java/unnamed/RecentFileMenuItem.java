/*
 * A menu item labelled with its one-based position and its path, e.g. "2  notes.txt", that keeps
 * the raw path for opening.
 */
package unnamed;

import javax.swing.JMenuItem;

class RecentFileMenuItem extends JMenuItem {
	private String path;
	final RecentFilesMenu owner;

	public RecentFileMenuItem(RecentFilesMenu owner, String path, int index) {
		super(index + "  " + path);
		this.owner = owner;
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
