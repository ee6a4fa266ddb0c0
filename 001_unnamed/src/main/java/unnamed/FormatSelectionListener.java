/*
 * Copies the chosen date or time string from the format list into the dialog's editable preview
 * field, which holds the text that is later inserted.
 */
package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FormatSelectionListener implements ListSelectionListener {
	final DateTimeDialog owner;

	FormatSelectionListener(DateTimeDialog owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		// Skips the events sent while the selection is still changing.
		if (!event.getValueIsAdjusting()) {
			JList source = (JList) event.getSource();
			if (source.isSelectionEmpty()) {
				this.owner.previewField.setText("");
			} else {
				this.owner.previewField.setText((String) source.getSelectedValue());
			}
		}
	}
}
