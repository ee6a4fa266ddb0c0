/*
 * Handles the card device button: reads the "Directory.Images.Pcmcia" preference and, if it is
 * set, loads its ;-separated directories into the browser panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PcmciaDirectoryAction implements ActionListener {
	final ImageBrowserPanel owner;

	PcmciaDirectoryAction(ImageBrowserPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		String dir = Preferences.getString("Directory.Images.Pcmcia");
		if (dir != null) {
			owner.setDirectories(dir);
		}
	}
}
