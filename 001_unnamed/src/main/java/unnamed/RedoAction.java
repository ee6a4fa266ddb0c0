/*
 * Redoes the last undone change of the active document, then refreshes elements, changed pages and
 * all pages before fixing up the selection and layout size.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class RedoAction extends ResourceAction {

    public RedoAction() {
        super("Redo");
    }

    public void actionPerformed(ActionEvent e) {
        redo();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void redo() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Document2 doc = frame.getDocument();
        doc.getUndoManager().redoLast();
        doc.refreshElements();
        doc.updateChangedPages();
        doc.refreshAllPages();

        Article group = frame.getSelectedGroup();
        if (group != null) {
            // A selected article whose getDocument() is now null no longer belongs to the document
            // after the redo, so the selection is cleared. Otherwise its cursor is clamped to the
            // layout before the view scrolls to it.
            if (group.getDocument() == null) {
                frame.selectElement(null);
            } else {
                group.getCursor().clampToLayout();
                frame.scrollToPoint(group.getCursor());
            }
        }
        frame.updateLayoutSize();
        frame.suspendSync();
    }
}
