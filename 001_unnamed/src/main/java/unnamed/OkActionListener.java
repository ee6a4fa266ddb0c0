/*
 * Calls cancel on the BoxPropertiesDialog for every action event it receives.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkActionListener implements ActionListener {

	final BoxPropertiesDialog dialog;

	OkActionListener(BoxPropertiesDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ae) {
		dialog.cancel();
	}
}
