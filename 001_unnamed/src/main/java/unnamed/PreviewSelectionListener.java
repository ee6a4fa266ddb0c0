/*
 * Shows the name and subject from the selected ModelChoice's metadata on two lines in the
 * description area, and its icon on the summary label.
 */
package unnamed;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class PreviewSelectionListener implements ListSelectionListener {
	final CopyToModelDialog owner;

	PreviewSelectionListener(CopyToModelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void valueChanged(ListSelectionEvent event) {
		if (!event.getValueIsAdjusting()) {
			ModelChoice choice = (ModelChoice) ((JList) event.getSource()).getSelectedValue();
			// With no selection, the previous description and icon stay in place.
			if (choice == null) {
				return;
			}
			this.owner.descriptionArea.setText(choice.getMetadata().getName() + "\n" + choice.getMetadata().getSubject());
			this.owner.summaryLabel.setIcon(choice.getIcon());
		}
	}
}
