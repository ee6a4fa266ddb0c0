/*
 * Undoes the last document transaction, then refreshes elements, changed pages and all pages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class UndoAction extends ResourceAction {

    public UndoAction() {
        super("Undo");
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        perform();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {

        DocumentFrame jp = Main.getMainFrame().getActiveDocument();
        if (jp == null) {
            return;
        }

        Document2 document = jp.getDocument();
        document.getUndoManager().undoLast();
        document.refreshElements();
        document.updateChangedPages();
        document.refreshAllPages();

        // If the selected article no longer belongs to a document after the undo, the selection is
        // cleared. Otherwise its cursor is clamped to the current layout and scrolled into view,
        // since the undo may have shortened the text.
        Article article = jp.getSelectedGroup();
        if (article != null) {
            if (article.getDocument() == null) {
                jp.selectElement(null);
            } else {
                article.getCursor().clampToLayout();
                jp.scrollToPoint(article.getCursor());
            }
        }

        jp.updateLayoutSize();
        jp.suspendSync();
    }
}
