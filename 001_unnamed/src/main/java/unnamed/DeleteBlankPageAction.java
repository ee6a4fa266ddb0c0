/*
 * Removes every empty page from the active document while keeping at least one, recording the
 * removals in the undo manager and then refreshing the document and its frame; actionPerformed
 * runs this and then applies the result to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class DeleteBlankPageAction extends ResourceAction {

    public DeleteBlankPageAction() {
        super("DeleteBlankPage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        removeBlankPages();
        // Runs after removal so the main frame acts on the already reduced document.
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void removeBlankPages() {

        DocumentFrame docframe = Main.getMainFrame().getActiveDocument();
        // With no active document there is nothing to change.
        if (docframe == null) {
            return;
        }
        Document2 doc = docframe.getDocument();

        int npage = doc.getPageCount();
        // A one-page document can never lose its page, so skip the undo transaction entirely.
        if (npage == 1) {
            return;
        }

        // Remove empty pages from the end, always keeping at least one page
        doc.getUndoManager().beginTransaction();
        // Walking from the last page down means removing page i never shifts pages still to check;
        // pages are numbered from 1.
        for (int i = npage; i >= 1; i--) {
            // The live count guards the last page: with three empty pages, 3 and 2 are removed and
            // page 1 stays.
            if (doc.getPageElements(i).size() == 0 && doc.getPageCount() > 1) {
                doc.removePage(i);
            }
        }
        // Closes the transaction opened before the loop so all removals are committed together.
        doc.getUndoManager().commitTransaction();

        // Refreshing happens only after the commit, once the page set is final.
        doc.refreshElements();
        doc.updateChangedPages();
        doc.refreshAllPages();
        docframe.updateLayoutSize();

        docframe.suspendSync();
    }
}
