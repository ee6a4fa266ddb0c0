/*
 * Forwards every action event it receives to apply on the BoxPropertiesDialog given at
 * construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyActionListener implements ActionListener {

	final BoxPropertiesDialog dialog;

	ApplyActionListener(BoxPropertiesDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ae) {
		dialog.apply();
	}
}
