/*
 * Stops the slide and repaint timers and resets the play button to playIcon, so the next flip by
 * ViewerBleedToggleAction shows playAltIcon.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerStopAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerStopAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.slideTimer.stop();
		owner.repaintTimer.stop();
		owner.playButton.setIcon(owner.playIcon);
	}
}
