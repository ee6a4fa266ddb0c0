/*
 * Starts a move drag of its component on the first drag motion after a press. On a release that is
 * the platform popup trigger and does not end a drag, it asks the owner to save its file. The
 * dragging flag, cleared on each press, keeps one gesture from starting more than one export.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.event.MouseInputAdapter;

class DragMouseListener extends MouseInputAdapter {
    private boolean dragging;
    final AutoUpdateDialog owner;

    DragMouseListener(final AutoUpdateDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        this.dragging = false;
    }

    @Override
    public void mouseReleased(final MouseEvent e) {
        if (this.dragging) {
            return;
        }
        if (e.isPopupTrigger()) {
            this.owner.saveFile();
        }
    }

    @Override
    public void mouseDragged(final MouseEvent e) {
        if (this.dragging) {
            return;
        }
        this.dragging = true;
        final JComponent c = (JComponent) e.getSource();
        final TransferHandler handler = c.getTransferHandler();
        // 2 is TransferHandler.MOVE; the component's own transfer handler builds the dragged data.
        handler.exportAsDrag(c, e, 2);
    }
}
