/*
 * Cancel handler for BoxBorderDialog: close saves the bounds and disposes the dialog without
 * applying anything.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener2 implements ActionListener {

	final BoxBorderDialog dialog;

	CancelListener2(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;

	}

	public void actionPerformed(ActionEvent ae) {
		dialog.close();
	}
}
