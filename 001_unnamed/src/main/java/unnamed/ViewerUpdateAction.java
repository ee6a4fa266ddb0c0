/*
 * Passes each action event on to the owner's stepForward method and keeps no state beyond its
 * owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerUpdateAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerUpdateAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.stepForward();
	}
}
