/*
 * Passes each action event on to the owner's previousPage method and keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerPrintAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerPrintAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.previousPage();
	}
}
