/*
 * Writes 0 into the outfit attribute of each grouped box whose getLinkMode() is nonzero. It does
 * not check for a container, unlike the actions that write 1 and 2. The attribute writes are
 * wrapped in one document undo transaction. Afterwards, changed and pending pages are refreshed
 * and the frame's sync is suspended. No active document, or a null group list, makes the call
 * return without changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class OutfitNoneAction extends ResourceAction {

    public OutfitNoneAction() {
        super("OutfitNone");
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
            if (box.getLinkMode() != 0) {
                box.setAttribute("outfit", new Integer(0));
                box.invalidate();
            }
        }
        jp.getDocument().getUndoManager().commitTransaction();
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.suspendSync();
    }
}
