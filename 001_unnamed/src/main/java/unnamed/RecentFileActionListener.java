/*
 * Opens the file behind a clicked recent-file item. The cast holds because RecentFilesMenu
 * attaches this listener to RecentFileMenuItems.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecentFileActionListener implements ActionListener {
	final RecentFilesMenu owner;

	RecentFileActionListener(RecentFilesMenu owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		OpenDocumentAction.openFile(((RecentFileMenuItem) evt.getSource()).getPath());
	}

}
