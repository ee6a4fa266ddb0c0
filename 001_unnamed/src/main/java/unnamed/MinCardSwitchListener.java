/*
 * Maps the selection in shadowTypeCombo onto a two-card panel. Index 0 shows names[0] and every
 * higher index shows names[1]; for example, index 3 gives min(3, 1) = 1. names therefore needs at
 * least two entries that match card names.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class MinCardSwitchListener implements ActionListener {

	final JPanel panel;

	final String[] names;

	final BoxPropertiesDialog dialog;

	MinCardSwitchListener(BoxPropertiesDialog dialog, JPanel panel, String[] names) {
		super();
		this.dialog = dialog;
		this.panel = panel;
		this.names = names;
	}

	public void actionPerformed(ActionEvent ae) {
		CardLayout layout = (CardLayout)panel.getLayout();
		// every selection past the first shares the second card
		int index = Math.min(dialog.shadowTypeCombo.getSelectedIndex(), 1);
		layout.show(panel, names[index]);
	}
}
