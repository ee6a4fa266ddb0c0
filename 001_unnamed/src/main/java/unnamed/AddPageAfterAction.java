/*
 * Inserts a page into the active document and then moves the view to it. The insertion point comes
 * from the mouse pointer, the centre page or the maximum column count, depending on the page
 * sequence's fill mode. The change runs inside one undo transaction, after which the document and
 * view are refreshed. actionPerformed runs addPageAfter first and only then calls
 * applyToActiveDocument on the main frame.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

public class AddPageAfterAction extends ResourceAction {

    public AddPageAfterAction() {
        super("AddPageAfter");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        addPageAfter();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void addPageAfter() {
        DocumentFrame viewer = Main.getMainFrame().getActiveDocument();
        if (viewer == null) {
            return;
        }
        Document2 doc = viewer.getDocument();
        PageSequence2 pageSeq = doc.getPageSequence();
        int insertPage;
        int position;

        // In fill mode 0 the target is the page under the mouse pointer; in every other mode it is
        // getMaxColumns.
        if (pageSeq.getFillMode() == 0) {
            Point cursor = viewer.getCanvas().getMousePoint();
            insertPage = pageSeq.findPageIndex(cursor.x, cursor.y);
            // A result of 0 from findPageIndex is treated as no page being hit, so the page at the
            // canvas centre is used instead.
            if (insertPage == 0) {
                insertPage = viewer.getCanvas().getCenterPageIndex();
            }
            position = insertPage;
        } else {
            insertPage = pageSeq.getMaxColumns();
            position = insertPage;
        }
        // A target of 0 means no page was found, so the document is left untouched and the view
        // does not move.
        if (insertPage != 0) {
            PageManager mngr = new PageManager(doc);
            doc.getUndoManager().beginTransaction();

            // The result of advanceFrom is handed to showError between begin and commit, so the
            // insertion is recorded in the open undo transaction.
            mngr.showError(mngr.advanceFrom(insertPage));

            doc.getUndoManager().commitTransaction();
            doc.refreshElements();
            doc.updateChangedPages();
            doc.refreshAllPages();
            viewer.updateLayoutSize();
            viewer.suspendSync();

            int page = position;
            // Clamps the page to jump to. For example, a position of 5 in a 4-page document goes
            // to page 4.
            if (page > doc.getPageCount()) {
                page = doc.getPageCount();
            }
            GotoAction.gotoPage(page);
        }
    }
}
