/*
 * Calls autoPosition on each grouped box of the active document within one undo transaction. If
 * getGroupedElements returns null, it shows the Action.SelectBoxWithImage message instead. Here
 * changed and pending pages are refreshed before the transaction is committed, the reverse of the
 * order in the outfit actions. The frame's sync is suspended at the end.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class PosCenterImageAction extends ResourceAction {

    public PosCenterImageAction() {
        super("PosCenterImage");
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
            Dialogs.showMessage((Object) Messages2.get("Action.SelectBoxWithImage"));
            return;
        }

        jp.getDocument().getUndoManager().beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            BoxElement box = (BoxElement) list.get(i);
            box.autoPosition();
        }
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.getDocument().getUndoManager().commitTransaction();
        jp.suspendSync();
    }
}
