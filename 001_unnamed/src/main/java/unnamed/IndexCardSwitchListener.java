package unnamed;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class IndexCardSwitchListener implements ActionListener {

	final JPanel panel;

	final BoxPropertiesDialog dialog;

	IndexCardSwitchListener(BoxPropertiesDialog dialog, JPanel panel) {
		super();
		this.dialog = dialog;
		this.panel = panel;
	}

	/**
	 * The combo index goes straight into maskOptions, so the combo must not list more entries than
	 * maskOptions and must keep their order.
	 */
	public void actionPerformed(ActionEvent ae) {
		CardLayout layout = (CardLayout)panel.getLayout();
		int index = dialog.maskTypeCombo.getSelectedIndex();
		layout.show(panel, BoxPropertiesDialog.maskOptions[index]);
	}
}
