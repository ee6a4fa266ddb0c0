/*
 * Button listener that calls closeWindow on its CopyToModelDialog and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DismissAction implements ActionListener {
	final CopyToModelDialog owner;

	DismissAction(CopyToModelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.closeWindow();
	}
}
