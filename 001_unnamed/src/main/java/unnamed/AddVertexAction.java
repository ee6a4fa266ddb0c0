/*
 * Inserts a new vertex into the selected polygon of the active document, either when the action
 * fires or through the static addVertex method. The document frame's cursor state supplies the
 * index passed to insertMidpoint. The insertion runs inside one undo transaction, after which
 * changed pages are updated and refreshed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class AddVertexAction extends ResourceAction {

    /**
     * Creates the action for the "AddVertex" key.
     */
    public AddVertexAction() {
        super("AddVertex");
    }

    public void actionPerformed(ActionEvent evt) {
        addVertex();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void addVertex() {

        DocumentFrame doc = Main.getMainFrame().getActiveDocument();

        if (doc == null) {

            return;
        }

        BoxElement e = doc.getSelectedElement();

        if (!(e instanceof PolygonShape)) {
            return;
        }

        // The cursor state is cast to Integer, and a negative index means nothing is inserted.
        int index = (Integer) doc.getCursorState();

        if (index < 0) {
            return;
        }

        PolygonShape shape = (PolygonShape) e;
        Document2 document = doc.getDocument();

        // Insertion and invalidation share one transaction, so a single undo removes the vertex.
        document.getUndoManager().beginTransaction();
        shape.insertMidpoint(index);
        shape.invalidate();

        document.getUndoManager().commitTransaction();
        document.updateChangedPages();
        document.refreshPendingPages();
        doc.suspendSync();
    }
}
