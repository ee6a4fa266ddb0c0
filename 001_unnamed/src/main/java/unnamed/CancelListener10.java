/*
 * Closes the directory dialog and sets its result to 1, the value showDialog returns when nothing
 * was accepted.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener10 implements ActionListener {

	final DirectoryDialog dialog;

	CancelListener10(DirectoryDialog directorydialog) {
		dialog = directorydialog;
	}

	public void actionPerformed(ActionEvent actionevent) {
		dialog.dispose();
		dialog.result = 1;
	}
}
