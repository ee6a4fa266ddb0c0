/*
 * Action that sets the lock attribute to 3 on every grouped element of the active document, then
 * updates changed pages, refreshes pending pages and suspends sync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class LockBoxAction extends ResourceAction {

    public LockBoxAction() {
        super("LockBox");
    }

    public void actionPerformed(ActionEvent e) {
        lockBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Lock the selected box(es) by setting their lock level to 3.
     */
    public static void lockBox() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if( documentFrame == null)
            return;

        ArrayList elements = documentFrame.getGroupedElements();
        // A null list stops before any transaction; an empty list still opens and commits an empty
        // transaction.
        if( elements == null )
            return;

        // All attribute changes sit inside one undo transaction, so they are recorded as a single
        // step.
        documentFrame.getDocument().getUndoManager().beginTransaction();
        for( int i= 0; i < elements.size(); i++ ) {
            BoxElement element = (BoxElement)elements.get(i);
            element.setAttribute("lock", new Integer(3));
        }
        documentFrame.getDocument().getUndoManager().commitTransaction();
        documentFrame.getDocument().updateChangedPages();
        documentFrame.getDocument().refreshPendingPages();
        documentFrame.suspendSync();
    }

}
