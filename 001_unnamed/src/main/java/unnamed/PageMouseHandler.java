/*
 * Mouse handler shared by every thumbnail of a PageMenuPanel. A press clears the drag flag,
 * outlines the thumbnail and jumps to its page. The popup trigger is tested on both press and
 * release because platforms report it on different events, and a release that ends a drag shows no
 * menu. Only the first drag event after a press starts a copy drag; later ones are ignored until
 * the next press.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.event.MouseInputAdapter;

class PageMouseHandler extends MouseInputAdapter {

    final PageMenuPanel owner;

    PageMouseHandler(PageMenuPanel v) {
        super();
        owner = v;
    }

    public void mousePressed(MouseEvent e) {
        owner.dragging = false;
        JComponent comp = (JComponent) e.getSource();
        comp.setBorder(PageMenuPanel.selectedBorder2);
        GotoAction.gotoPage((Integer) comp.getClientProperty("EDOC_PAGE"));

        owner.viewer.getCanvas().repaint();
        if (e.isPopupTrigger()) {
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
            owner.viewer.refreshView();
        }
    }

    public void mouseReleased(MouseEvent e) {
        if (!owner.dragging && e.isPopupTrigger()) {
            owner.popupMenu.show(e.getComponent(), e.getX(), e.getY());
            owner.viewer.refreshView();
            return;
        }
        owner.viewer.repaintFlowWindow();
        owner.viewer.requestFocus();
    }

    public void mouseDragged(MouseEvent e) {
        JComponent comp = (JComponent) e.getSource();
        if (!owner.dragging) {
            owner.dragging = true;
            comp.getTransferHandler().exportAsDrag(comp, e, TransferHandler.COPY);
            owner.viewer.repaintFlowWindow();
        }
    }
}
