package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ViewerCloseAction implements ActionListener {
	final PrintPreviewWindow owner;

	ViewerCloseAction(PrintPreviewWindow owner) {
		this.owner = owner;
	}

	/**
	 * Timers stop first so no tick reaches a disposed window; the editor then shows the page
	 * shown here and its view is refreshed, and the bleed setting is saved before dispose.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.slideTimer.stop();
		owner.repaintTimer.stop();
		GotoAction.gotoPage(owner.currentPage);
		owner.owner.refreshView();
		Preferences.setBoolean("PrintViewer.ShowBleedMargin",
				owner.bleedCheck.isSelected());
		owner.dispose();
	}
}
