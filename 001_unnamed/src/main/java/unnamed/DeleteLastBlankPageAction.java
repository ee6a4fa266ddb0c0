/*
 * Trims trailing pages from the active document down to a floor taken from getMaxLayer, all in one
 * undoable transaction, then resizes the frame layout and suspends sync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Delete all pages from the last non-empty page to the end.
 *
 */
public class DeleteLastBlankPageAction extends ResourceAction {

    public DeleteLastBlankPageAction() {
        super("DeleteLastBlankPage");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        deleteLastBlankPage();
        DocumentFrame group = Main.getMainFrame().getActiveDocument();
        if (group != null) {
            group.repaintFlowWindow();
        }
    }

    public static void deleteLastBlankPage() {

        DocumentFrame group = Main.getMainFrame().getActiveDocument();
        if (group == null) {
            return;
        }

        Document2 doc = group.getDocument();

        int pageCount = doc.getPageCount();
        if (pageCount == 1) {
            return; // Cannot delete the only page
        }

        int minPage = doc.getMaxLayer();
        // The floor is at least 1, so with a max layer of 3 and 7 pages, pages 7, 6, 5 and 4 are
        // removed.
        minPage = Math.max(1, minPage);        // Cannot delete more than this
        // Equal values mean there is nothing past the floor, so no transaction is opened.
        if (minPage == pageCount) {
            return;
        }

        doc.getUndoManager().beginTransaction();
        // Removing from the end downward keeps every index pointing at the current last page, and
        // a floor above the page count makes the loop do nothing.
        for (int p = pageCount; p > minPage; p--) {
            doc.removePage(p);
        }
        doc.getUndoManager().commitTransaction();

        group.updateLayoutSize();
        group.suspendSync();
    }
}
