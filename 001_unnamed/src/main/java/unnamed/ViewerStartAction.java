/*
 * Starts both the slide timer and the repaint timer of the owner; ViewerStopAction and
 * ViewerCloseAction stop them again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerStartAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerStartAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.slideTimer.start();
		owner.repaintTimer.start();
	}
}
