/*
 * Handles the USB device button: reads the "Directory.Images.Usb" preference and, if it is set,
 * loads its ;-separated directories into the browser panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UsbDirectoryAction implements ActionListener {
	final ImageBrowserPanel owner;

	UsbDirectoryAction(ImageBrowserPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		String dir = Preferences.getString("Directory.Images.Usb");
		if (dir != null) {
			owner.setDirectories(dir);
		}
	}
}
