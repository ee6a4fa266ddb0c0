/*
 * Handles a press on a page thumbnail: when the application allows moves, the owning panel copies
 * that page's articles into the active document; otherwise the thumbnail starts a copy drag
 * through its transfer handler.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;
import javax.swing.event.MouseInputAdapter;

class PageDragListener extends MouseInputAdapter {

    final PageDropPanel owner;

    PageDragListener(PageDropPanel t) {
        super();
        owner = t;
    }

    public void mousePressed(MouseEvent e) {
        JComponent comp = (JComponent) e.getSource();

        if (AppInfo.isMoveAllowed()) {
            owner.movePages(comp);
        } else {
            comp.getTransferHandler().exportAsDrag(comp, e, TransferHandler.COPY);
        }
    }
}
