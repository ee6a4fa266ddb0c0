/*
 * Shows the card named by the text selected in fillTypeCombo, then repaints fillPreviewPanel. The
 * null check lets this run while that panel is still unset.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchRepaintListener3 implements ActionListener {

	final JPanel panel;

	final BoxPropertiesDialog dialog;

	CardSwitchRepaintListener3(BoxPropertiesDialog dialog, JPanel panel) {
		super();
		this.dialog = dialog;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ae) {
		((CardLayout)panel.getLayout()).show(
				panel, (String)dialog.fillTypeCombo.getSelectedItem());
		if (dialog.fillPreviewPanel != null) {
			dialog.fillPreviewPanel.repaint();
		}
	}
}
