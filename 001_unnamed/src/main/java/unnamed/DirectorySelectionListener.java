/*
 * Reacts to a finished, non-empty selection in the panel's file list: a selected directory is
 * opened in the panel, and a selected file is ignored.
 */
package unnamed;

import java.io.File;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class DirectorySelectionListener implements ListSelectionListener {
	final ImageBrowserPanel owner;

	DirectorySelectionListener(ImageBrowserPanel owner) {
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent evt) {
		if (evt.getValueIsAdjusting()) {
			return;
		}
		JList list = (JList) evt.getSource();
		if (list.isSelectionEmpty()) {
			return;
		}
		// The cast relies on the list model holding File values, which is all ImageBrowserPanel
		// adds.
		File file = (File) list.getSelectedValue();
		if (file.isDirectory()) {
			owner.setDirectory(file);
		}
	}

}
