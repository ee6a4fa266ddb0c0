/*
 * Repaints the BoxPropertiesDialog border preview on every action event, and does nothing while
 * borderPreviewPanel is null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintListener implements ActionListener {

	final BoxPropertiesDialog dialog;

	RepaintListener(BoxPropertiesDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent ae) {
		if (dialog.borderPreviewPanel != null) {
			dialog.borderPreviewPanel.repaint();
		}
	}
}
