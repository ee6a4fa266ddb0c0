/*
 * Cancel-button listener: each action event closes the given AddPageDialog through closeDialog,
 * which saves its bounds.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddPageCancelListener
implements ActionListener {

	final AddPageDialog dialog;

	AddPageCancelListener(AddPageDialog d) {
		this.dialog = d;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.dialog.closeDialog();
	}
}
