package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the field and its label enabled together, both following the checkbox state.
 */
class ToggleEnableListener implements ActionListener {

	final BorderEditor owner;

	ToggleEnableListener(BorderEditor owner) {
		super();
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.enabledField.setEnabled(owner.enableCheckBox.isSelected());
		owner.enabledLabel.setEnabled(owner.enableCheckBox.isSelected());
	}
}
