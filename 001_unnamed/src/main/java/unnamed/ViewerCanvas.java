package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

class ViewerCanvas extends JPanel {
	final PrintPreviewWindow owner;

	ViewerCanvas(PrintPreviewWindow owner) {
		super();
		this.owner = owner;
	}

	/**
	 * A single page is drawn for one-page views, for page 1 and for the document's last page;
	 * otherwise a spread is drawn.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (owner.pagesPerView == 1 || owner.currentPage == 1 || owner.currentPage == owner.document.getPageCount()) {
			owner.paintSinglePage(g);
		} else {
			owner.paintSpread(g);
		}
	}
}
