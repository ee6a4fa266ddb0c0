/*
 * Button listener that closes the page-deletion dialog through cancelDialog, which stores its
 * bounds and deletes nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction implements ActionListener {
	final DeletePageDialog owner;

	CancelAction(DeletePageDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.owner.cancelDialog();
	}
}
