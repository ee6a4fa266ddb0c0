/*
 * Shows the card named by the text selected in borderTypeCombo, then repaints borderPreviewPanel.
 * The null check lets this run while that panel is still unset.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchRepaintListener implements ActionListener {

	final JPanel panel;

	final BoxPropertiesDialog dialog;

	CardSwitchRepaintListener(BoxPropertiesDialog dialog, JPanel panel) {
		super();
		this.dialog = dialog;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ae) {
		((CardLayout)panel.getLayout()).show(
				panel, (String)dialog.borderTypeCombo.getSelectedItem());
		if (dialog.borderPreviewPanel != null) {
			dialog.borderPreviewPanel.repaint();
		}
	}
}
