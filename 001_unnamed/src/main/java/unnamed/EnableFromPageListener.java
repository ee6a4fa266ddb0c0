/*
 * Enables opacityCombo only while alphaTypeCombo has a selection other than its first entry; index
 * 0 disables it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableFromPageListener implements ActionListener {

	final BoxPropertiesDialog dialog;

	EnableFromPageListener(BoxPropertiesDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ae) {
		dialog.opacityCombo.setEnabled(
				dialog.alphaTypeCombo.getSelectedIndex() != 0);
	}
}
