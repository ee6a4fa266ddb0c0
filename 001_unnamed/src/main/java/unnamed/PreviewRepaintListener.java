/*
 * Shared by all BoxBorderDialog style combos: any change repaints the preview, and nothing happens
 * while previewPanel is still null.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewRepaintListener implements ActionListener {

	final BoxBorderDialog dialog;

	PreviewRepaintListener(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		if (dialog.previewPanel != null) {
			dialog.previewPanel.repaint();
		}
	}
}
