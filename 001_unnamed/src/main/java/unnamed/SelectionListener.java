/*
 * Enables the dialog's OK button while the tree's selection is a file-system directory and
 * disables it otherwise, reacting only to "selectedDirectory" changes.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SelectionListener implements PropertyChangeListener {

	final DirectoryDialog dialog;

	SelectionListener(DirectoryDialog directorydialog) {
		dialog = directorydialog;
	}

	public void propertyChange(PropertyChangeEvent propertychangeevent) {
		if (propertychangeevent.getPropertyName().equals("selectedDirectory"))
			dialog.okButton.setEnabled(dialog.fileTree.getSelectedDirectory() != null);
	}
}
