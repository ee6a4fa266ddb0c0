/*
 * Enlarges the image content of the selected element by 5% through the scaling routine of the
 * zoom-out image action, and shows a message when no element with content is selected. With link
 * mode 2 the element is invalidated and the document pages are updated and refreshed; otherwise
 * the element refreshes its links. Syncing is suspended either way.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ZoomInImageAction extends ResourceAction {

    public ZoomInImageAction() {
        super("ZoomInImage");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        zoomInImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void zoomInImage() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        BoxElement bne = frame.getSelectedElement();
        if (bne == null || bne.getContent() == null) {
            Dialogs.showMessage(Messages2.get("Action.SelectBoxWithImage"));
            return;
        }

        enlargeImage(bne);
        if (bne.getLinkMode() == 2) {
            bne.invalidate();
            frame.getDocument().updateChangedPages();
            frame.getDocument().refreshPendingPages();
        } else {
            bne.refreshLinks();
        }
        frame.suspendSync();
    }

    public static void enlargeImage(BoxElement bne) {
        ZoomOutImageAction.scaleImage(bne, 1.05f);
    }
}
