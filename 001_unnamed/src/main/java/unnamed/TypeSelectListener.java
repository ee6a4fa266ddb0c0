/*
 * Switches the card panel to the empty card or the style card named by the selected type text,
 * then repaints the preview. The preview is still null during the dialog's first type selection.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TypeSelectListener implements ActionListener {

	final BoxBorderDialog dialog;

	TypeSelectListener(BoxBorderDialog dialog) {
		super();
		this.dialog = dialog;

	}

	public void actionPerformed(ActionEvent ae) {
		((CardLayout)dialog.cardPanel.getLayout()).show(
				dialog.cardPanel, (String)dialog.typeCombo.getSelectedItem());
		if (dialog.previewPanel != null) {
			dialog.previewPanel.repaint();
		}
	}
}
