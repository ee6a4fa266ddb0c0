/*
 * Re-renders the owner's pages on each action event, without changing the current page or the
 * combo selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerLayoutAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerLayoutAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.renderPages();
	}
}
