/*
 * Sets auto-pos to 0 on the content of each grouped box that has content, inside one document undo
 * transaction. The follow-up depends on the box's link mode: mode 2 invalidates the box, and any
 * other mode calls refreshLinks. Boxes with null content are left alone. Page updates run before
 * the commit, and a null group list returns silently.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class PosFreeImageAction extends ResourceAction {

    public PosFreeImageAction() {
        super("PosFreeImage");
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
            Document3 content = box.getContent();

            if (content != null) {
                content.setAttribute("auto-pos", new Integer(0));
                // For example, a box with link mode 2 is only invalidated, while one with link
                // mode 0 or 1 gets refreshLinks instead.
                if (box.getLinkMode() == 2) {
                    box.invalidate();
                } else {
                    box.refreshLinks();
                }
            }
        }
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.getDocument().getUndoManager().commitTransaction();
        jp.suspendSync();
    }
}
