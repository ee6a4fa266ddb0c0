/*
 * Sets the outfit attribute to 2 on grouped boxes that both have no container and hold non-null
 * content. All changes are made in one undo transaction, and then changed and pending pages are
 * refreshed. An inactive document or a null group list ends the call silently. An empty list still
 * opens and commits a transaction that holds no changes.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class OutfitImageAction extends ResourceAction {

    public OutfitImageAction() {
        super("OutfitImage");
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
            // Boxes without content are skipped, unlike in the action that writes the value 1.
            if (!box.hasContainer() && box.getContent() != null) {
                box.setAttribute("outfit", new Integer(2));
                box.invalidate();
            }
        }
        jp.getDocument().getUndoManager().commitTransaction();
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.suspendSync();
    }
}
