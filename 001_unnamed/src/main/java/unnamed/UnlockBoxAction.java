/*
 * Writes lock 0 on every grouped element, with no filtering, in one document undo transaction.
 * Changed and pending pages are refreshed afterwards. A null list returns early, while an empty
 * list commits an empty transaction.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UnlockBoxAction extends ResourceAction {

    public UnlockBoxAction() {
        super("UnlockBox");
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

        ArrayList list = jp.getGroupedElements();
        if (list == null) {
            return;
        }

        jp.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < list.size(); i++) {
            BoxElement element = (BoxElement) list.get(i);
            element.setAttribute("lock", new Integer(0));
        }
        jp.getDocument().getUndoManager().commitTransaction();
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.suspendSync();
    }
}
