package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerResetPageAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerResetPageAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	/**
	 * Returns to the document's current page, updating both currentPage and the combo selection.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.currentPage = owner.document.getCurrentPageNumber();
		owner.pageCombo.setSelectedItem(owner.pageLabel(owner.currentPage));
	}
}
