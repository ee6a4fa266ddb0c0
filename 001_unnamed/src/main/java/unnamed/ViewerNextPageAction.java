/*
 * Selects the combo entry that pageLabel(1) returns. A non-editable combo changes its selection
 * only if that label is among its items.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerNextPageAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerNextPageAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.pageCombo.setSelectedItem(owner.pageLabel(1));
	}
}
