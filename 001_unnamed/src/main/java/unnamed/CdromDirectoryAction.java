/*
 * Handles the CDROM device button: reads the "Directory.Images.Cdrom" preference and, if it is
 * set, loads its ;-separated directories into the browser panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CdromDirectoryAction implements ActionListener {
	final ImageBrowserPanel owner;

	CdromDirectoryAction(ImageBrowserPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		String dir = Preferences.getString("Directory.Images.Cdrom");
		if (dir != null) {
			owner.setDirectories(dir);
		}
	}
}
