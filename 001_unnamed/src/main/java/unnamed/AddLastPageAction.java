/*
 * Appends a blank page after the last page of the active document as one undo step. It then
 * refreshes the changed pages and resizes the frame's layout.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class AddLastPageAction extends ResourceAction {

    public AddLastPageAction() {
        super("AddLastPage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        addLastPage();
        // The page is added first, and then the change is applied to the active document; callers
        // of the static method skip this second step.
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void addLastPage() {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        // With no active document frame, nothing happens and no undo transaction is opened.
        if (frame == null) return;

        Document2 document = frame.getDocument();
        document.getUndoManager().beginTransaction();
        // One undo transaction; page and layout refreshes run only after it is committed.
        document.insertPage(document.getPageCount() + 1);
        document.getUndoManager().commitTransaction();

        document.updateChangedPages();
        document.refreshPendingPages();
        frame.suspendSync();
        frame.updateLayoutSize();
    }
}
