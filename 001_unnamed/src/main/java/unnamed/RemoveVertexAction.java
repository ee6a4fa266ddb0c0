/*
 * Removes the vertex at the cursor position from a selected polygon as one undoable step, then
 * updates and refreshes the affected pages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class RemoveVertexAction extends ResourceAction {

    public RemoveVertexAction() {
        super("RemoveVertex");
    }

    public void actionPerformed(ActionEvent e) {
        removeVertex();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void removeVertex() {

        // Acts only while the main frame reports state 0; in any other state the command is
        // ignored.
        if (!(Main.getMainFrame().getState() == 0)) {
            return;
        }
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        BoxElement box = frame.getSelectedElement();
        if (box instanceof PolygonShape) {
            // The frame's cursor state is read as a vertex index, and a negative index means no
            // vertex is targeted, so nothing is removed.
            int index = (Integer) frame.getCursorState();
            if (index < 0) {
                return;
            }
            // Removal and invalidation share one transaction so that undo restores the vertex in a
            // single step.
            frame.getDocument().getUndoManager().beginTransaction();
            ((PolygonShape) box).removeVertex(index);
            box.invalidate();
            frame.getDocument().getUndoManager().commitTransaction();
            frame.getDocument().updateChangedPages();
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
