/*
 * Listens for the tree's "selectedDirectory" property and, for a non-null selection, enables OK
 * and loads that directory into the file list. A null selection changes nothing, so OK keeps its
 * previous state.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

class DirectorySelectionListener2 implements PropertyChangeListener {

	final DirectoryChooserDialog dialog;
	
	DirectorySelectionListener2(DirectoryChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("selectedDirectory")) {
			File dir = dialog.tree.getSelectedDirectory();
			if (dir != null) {
				dialog.okButton.setEnabled(true);
				dialog.fileList.loadDirectory(dir);
			}
		}
	}
}
