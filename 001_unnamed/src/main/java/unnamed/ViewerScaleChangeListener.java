/*
 * Sets the owner's current page from the combo's selected label, which must be a String, then
 * re-renders. The page is set first so that renderPages uses it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerScaleChangeListener implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerScaleChangeListener(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.currentPage = owner.parsePageNumber((String) owner.pageCombo.getSelectedItem());
		owner.renderPages();
	}
}
