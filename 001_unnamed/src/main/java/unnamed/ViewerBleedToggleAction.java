/*
 * Switches the owner's play button between playIcon and playAltIcon. The check is by identity, so
 * any other icon is replaced with playIcon.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerBleedToggleAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerBleedToggleAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		if (owner.playButton.getIcon() == owner.playIcon) {
			owner.playButton.setIcon(owner.playAltIcon);
		} else {
			owner.playButton.setIcon(owner.playIcon);
		}
	}
}
