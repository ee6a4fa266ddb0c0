/*
 * Button listener that calls confirm on its CopyToModelDialog and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshAction implements ActionListener {
	final CopyToModelDialog owner;

	RefreshAction(CopyToModelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.confirm();
	}
}
