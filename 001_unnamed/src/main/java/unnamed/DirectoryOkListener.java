/*
 * Approves only when the tree has a selected directory: disposes the dialog, then stores
 * APPROVE_OPTION, or CANCEL_OPTION when nothing is selected.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

class DirectoryOkListener implements ActionListener {

	final DirectoryChooserDialog dialog;
	
	DirectoryOkListener(DirectoryChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
		if (dialog.tree.getSelectedDirectory() != null) {
			dialog.result = JFileChooser.APPROVE_OPTION;
		} else {
			dialog.result = JFileChooser.CANCEL_OPTION;
		}
	}
}
