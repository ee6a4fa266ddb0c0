/*
 * Passes each action event on to the owner's nextPage method and keeps no state of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerRefreshAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerRefreshAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.nextPage();
	}
}
