/*
 * Cancel handler for DirectoryChooserDialog: disposes the dialog and stores CANCEL_OPTION in its
 * result field, which showDialog then returns.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

class DirectoryCancelListener implements ActionListener {

	final DirectoryChooserDialog dialog;
	
	DirectoryCancelListener(DirectoryChooserDialog dialog) { 
		this.dialog = dialog; 
	}
	
	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
		dialog.result = JFileChooser.CANCEL_OPTION;		
	}
}
