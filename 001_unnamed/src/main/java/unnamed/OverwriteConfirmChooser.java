/*
 * JFileChooser that, when its owning FileChooser is in save mode, asks before approving a file
 * that already exists. Only a Yes answer lets approval go ahead.
 */
package unnamed;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class OverwriteConfirmChooser extends JFileChooser {

	final FileChooser owner;
	
	OverwriteConfirmChooser(FileChooser owner) {
		super();
		this.owner = owner;
	}
	
	public void approveSelection() {
		if (owner.dialogType == JFileChooser.SAVE_DIALOG && owner.chooser.getSelectedFile().exists()) {
			int answer = JOptionPane.showOptionDialog(null,
					Messages2.get("Overwrite"), 
					owner.chooser.getDialogTitle(), 
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE, 
					null,
					null,
					null);
					
				
			switch(answer) {
			case JOptionPane.YES_OPTION:
				break;
			default: // closing the dialog window also cancels				
				return;
			}
		}
		// Reached only when no confirmation was needed or the answer was Yes. Returning earlier
		// leaves the chooser open for another choice.
		super.approveSelection();
	}


}
