/*
 * OK-button listener that runs confirmDelete on the entered page range, and because OK is the
 * default button, Enter fires it too.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteConfirmAction implements ActionListener {
	final DeletePageDialog owner;

	DeleteConfirmAction(DeletePageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.confirmDelete();
	}
}
