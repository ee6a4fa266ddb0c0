/*
 * Shows the card whose name equals the selected text of the dialog's editableCombo, so the card
 * names must match the combo items exactly.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class CardSwitchListener implements ActionListener {

	final JPanel panel;

	final BoxPropertiesDialog dialog;

	CardSwitchListener(BoxPropertiesDialog dialog, JPanel panel) {
		super();
		this.dialog = dialog;
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent ae) {
		((CardLayout)panel.getLayout()).show(
				panel, (String)dialog.editableCombo.getSelectedItem());
	}
}
