/*
 * Deletes one page of the active document as a single undoable transaction, then refreshes pages
 * and layout and jumps to a page that still exists. The page is picked from the mouse position in
 * fill mode 0 and from getMaxColumns in any other mode.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * Delete current page and move all subsequent pages back one.
 *
 */
public class DeleteCurrentPageAction extends ResourceAction {

    public DeleteCurrentPageAction() {
        super("DeleteCurrentPage");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // deleteCurrentPage looks up the active frame again on its own, so this null check only
        // guards the repaint.
        deleteCurrentPage();
        DocumentFrame active = Main.getMainFrame().getActiveDocument();
        if (active != null) {
            active.repaintFlowWindow();
        }
    }

    public static void deleteCurrentPage() {

        DocumentFrame group = Main.getMainFrame().getActiveDocument();
        if (group == null) {
            return;
        }

        Document2 doc = group.getDocument();
        PageSequence2 page = doc.getPageSequence();

        int curPage;

        // Discover page
        if (page.getFillMode() == 0) {
            Point pt = group.getCanvas().getMousePoint();
            // Zero means no page was found at that point, so the page in view is used instead.
            curPage = page.findPageIndex(pt.x, pt.y);
            if (curPage == 0) {
                curPage = group.getCanvas().getCenterPageIndex();
            }
        } else {
            // Outside fill mode 0 the mouse point is ignored and getMaxColumns supplies the page
            // index.
            curPage = page.getMaxColumns();
        }

        // A zero from either branch returns before any undo transaction is opened, so nothing
        // changes.
        if (curPage == 0) {
            return; // No page
        }

        PageManager model = new PageManager(doc);
        // The begin and commit pair makes the page removal one undo step, and the result of
        // retreatFromPage goes straight to showError.
        doc.getUndoManager().beginTransaction();
        model.showError(model.retreatFromPage(curPage));
        doc.getUndoManager().commitTransaction();
        doc.refreshElements();

        // Refresh layout & cursor
        doc.updateChangedPages();
        doc.refreshAllPages();
        group.updateLayoutSize();
        group.suspendSync();

        // Clamps the target after removal: deleting page 5 of 5 leaves 4 pages, so gotoPage
        // receives 4.
        if (curPage > doc.getPageCount()) {
            curPage = doc.getPageCount();
        }

        GotoAction.gotoPage(curPage);
    }
}
