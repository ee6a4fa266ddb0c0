package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerResetPageAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerResetPageAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	/**
	 * Goes to the document's last page, updating both currentPage and the combo selection.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.currentPage = owner.document.getPageCount();
		owner.pageCombo.setSelectedItem(owner.pageLabel(owner.currentPage));
	}
}
