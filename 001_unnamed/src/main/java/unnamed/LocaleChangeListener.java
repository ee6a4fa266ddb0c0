/*
 * When a locale is picked in the combo, rebuilds the format list with the current time formatted
 * in the twelve styles for that locale.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocaleChangeListener implements ActionListener {
	final DateTimeDialog owner;

	LocaleChangeListener(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		LocaleItem item = (LocaleItem) this.owner.localeCombo.getSelectedItem();
		this.owner.formatList.setListData(DateTimeDialog.formatsFor(item.locale));
	}
}
