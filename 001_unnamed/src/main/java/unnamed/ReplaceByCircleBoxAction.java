/*
 * Turns each grouped element of the active frame that is not already an EllipseItem into one. A
 * new EllipseItem is created and moveIntoBox is called with the element, all inside one undo
 * transaction, before changed and pending pages are updated.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ReplaceByCircleBoxAction extends ResourceAction {

    public ReplaceByCircleBoxAction() {
        super("ReplaceByCircleBox");
    }

    public void actionPerformed(ActionEvent e) {
        replaceByCircleBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void replaceByCircleBox() {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        ArrayList list = frame.getGroupedElements();
        // A null list means there is nothing to convert. An empty list still begins and commits a
        // transaction with no changes.
        if (list == null) {
            return;
        }
        frame.getDocument().getUndoManager().beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            BoxElement item = (BoxElement) list.get(i);
            // Elements already of type EllipseItem are skipped, so for a group holding a plain box
            // and an EllipseItem only the plain box is converted. Each new shape is passed to
            // selectElement, so the last one created is selected last.
            if (!(item instanceof EllipseItem)) {
                ResizableShape rect = new EllipseItem(null);
                rect.moveIntoBox(item);
                frame.selectElement(rect);
            }
        }
        frame.getDocument().getUndoManager().commitTransaction();
        frame.getDocument().updateChangedPages();
        frame.getDocument().refreshPendingPages();
        frame.suspendSync();
    }
}
