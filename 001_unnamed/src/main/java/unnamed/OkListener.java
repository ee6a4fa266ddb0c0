/*
 * OK handler for BoxBorderDialog: applies the border, refreshes the view, saves the bounds and
 * disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener implements ActionListener {

	final BoxBorderDialog dialog;

	OkListener(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.applyAndClose();
	}
}
