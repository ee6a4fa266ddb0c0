/*
 * On each mouse press where this adapter is attached, requests focus for the owning
 * PrintPreviewWindow.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewerFocusMouseAdapter extends MouseAdapter {
	final PrintPreviewWindow owner;

	ViewerFocusMouseAdapter(PrintPreviewWindow owner) {
		super();
		this.owner = owner;
	}

	public void mousePressed(MouseEvent e) {
		owner.requestFocus();
	}
}
