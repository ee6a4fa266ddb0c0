/*
 * Insert-button listener that hands the preview text to commitAndClose, which stores it, inserts
 * it and closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmAction implements ActionListener {
	final DateTimeDialog owner;

	ConfirmAction(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.commitAndClose();
	}
}
