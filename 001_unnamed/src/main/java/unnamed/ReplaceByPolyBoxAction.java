/*
 * Turns each grouped element of the active frame that is not already a PolygonShape into one. A
 * new PolygonShape copies the element's shape through copyShapeFrom, all inside one undo
 * transaction, before changed and pending pages are updated.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ReplaceByPolyBoxAction extends ResourceAction {

    public ReplaceByPolyBoxAction() {
        super("ReplaceByPolyBox");
    }

    public void actionPerformed(ActionEvent e) {
        replaceByPolyBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void replaceByPolyBox() {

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
            // Existing polygons are skipped, so for a group holding a plain box and a PolygonShape
            // only the plain box is converted. Each new polygon is passed to selectElement, so the
            // last one created is selected last.
            if (!(item instanceof PolygonShape)) {
                PolygonShape shape = new PolygonShape(null);
                shape.copyShapeFrom(item);
                frame.selectElement(shape);
            }
        }

        frame.getDocument().getUndoManager().commitTransaction();
        frame.getDocument().updateChangedPages();
        frame.getDocument().refreshPendingPages();
        frame.suspendSync();
    }
}
