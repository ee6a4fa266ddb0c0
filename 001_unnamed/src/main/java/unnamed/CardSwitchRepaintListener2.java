/*
 * Shows the card named by the text selected in ruleTypeCombo, then repaints rulePreviewPanel. The
 * null check lets this run while that panel is still unset.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchRepaintListener2 implements ActionListener {

	final JPanel panel;

	final BoxPropertiesDialog dialog;

	CardSwitchRepaintListener2(BoxPropertiesDialog dialog, JPanel panel) {
		super();
		this.dialog = dialog;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ae) {
		((CardLayout)panel.getLayout()).show(
				panel, (String)dialog.ruleTypeCombo.getSelectedItem());
		if (dialog.rulePreviewPanel != null) {
			dialog.rulePreviewPanel.repaint();
		}
	}
}
