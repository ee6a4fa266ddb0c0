/*
 * Closes the directory dialog and sets result to 0 when the tree holds a real file-system
 * directory, otherwise to 1.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener5 implements ActionListener {

	final DirectoryDialog dialog;

	OkListener5(DirectoryDialog directorydialog) {
		dialog = directorydialog;
	}

	public void actionPerformed(ActionEvent actionevent) {
		dialog.dispose();
		if (dialog.fileTree.getSelectedDirectory() != null)
			dialog.result = 0;
		else
			dialog.result = 1;
	}
}
