/*
 * Sets the background attribute to null on every grouped box inside one document undo transaction.
 * Unlike the other grouped-box actions shown, it calls neither updateChangedPages nor
 * refreshPendingPages, only suspendSync. Without an active document or with a null list, nothing
 * changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UnsetBackgroundAction extends ResourceAction {

    public UnsetBackgroundAction() {
        super("UnsetBackground");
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
            BoxElement box = (BoxElement) list.get(i);
            box.setAttribute("background", null);
        }

        jp.getDocument().getUndoManager().commitTransaction();
        jp.suspendSync();
    }
}
