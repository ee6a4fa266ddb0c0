/*
 * Apply button handler for BoxBorderDialog: applies the border to the chosen pages and leaves the
 * dialog open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyListener implements ActionListener {

	final BoxBorderDialog dialog;

	ApplyListener(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ae) {
		dialog.apply();
	}
}
