/*
 * Removes the final page of the active document as one undoable step. Before that, it asks the
 * user to confirm when any article reports allBoxesOfKind for that page number; any answer other
 * than Yes leaves the document untouched. After removal, pages and layout are refreshed.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Removes the last page from the document, with confirmation if there is already data on that page.
 *
 */
public class DeleteLastPageAction extends ResourceAction {

    public DeleteLastPageAction() {
        super("DeleteLastPage");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // deleteLastPage fetches the active frame itself, so the null check here only protects the
        // repaint.
        deleteLastPage();
        DocumentFrame group = Main.getMainFrame().getActiveDocument();
        if (group != null) {
            group.repaintFlowWindow();
        }
    }

    public static void deleteLastPage() {

        DocumentFrame group = Main.getMainFrame().getActiveDocument();
        if (group == null) {
            return;
        }

        Document2 doc = group.getDocument();

        int pageCount = doc.getPageCount();
        if (pageCount == 1) {
            return; // Cannot delete the only page
        }

        // The list is raw, so each element is cast to Article, and a non-Article element would
        // throw.
        ArrayList pgIdxs = doc.getArticles();
        for (int i = 0; i < pgIdxs.size(); i++) {
            Article pgIdx = (Article) pgIdxs.get(i);

            // Only confirm for first matching index
            if (!pgIdx.allBoxesOfKind(pageCount)) {
                continue;
            }

            // Confirm deletion of page
            int ok = JOptionPane.showOptionDialog(null,
                    Messages2.get("DeleteLastPage.Confirm"), Messages2.get("DeleteLastPage.ConfirmTitle") + pageCount + " - " + group.getTitle(),
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, null, null);

            // Closing the dialog also gives a value other than YES_OPTION and returns before the
            // transaction starts.
            if (ok != JOptionPane.YES_OPTION) {
                return;
            }
            // Stopping after the first confirmed match means at most one dialog is shown per call.
            break;
        }

        doc.getUndoManager().beginTransaction();
        // getPageCount still equals pageCount at this point, so this removes the page named in the
        // dialog title, for example 4 in "...4 - title".
        doc.removePage(doc.getPageCount());
        doc.getUndoManager().commitTransaction();

        doc.updateChangedPages();

        doc.refreshAllPages();
        group.updateLayoutSize();
        group.suspendSync();
    }

}
