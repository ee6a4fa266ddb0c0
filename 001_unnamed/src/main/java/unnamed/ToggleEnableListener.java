package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the first-row border width and color combos enabled together, both following the border
 * checkbox state.
 */
class ToggleEnableListener implements ActionListener {

	final BorderEditor owner;

	ToggleEnableListener(BorderEditor owner) {
		super();
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.firstRowBorderWidthCombo.setEnabled(owner.firstRowBorderCheck.isSelected());
		owner.firstRowBorderColorCombo.setEnabled(owner.firstRowBorderCheck.isSelected());
	}
}
