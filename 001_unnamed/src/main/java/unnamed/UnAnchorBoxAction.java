/*
 * Detaches each grouped box that has a container by asking that container to remove it from its
 * article. All removals run inside one document undo transaction. A null or empty group list
 * returns before the transaction opens. Boxes without a container are skipped. After the commit,
 * changed and pending pages are refreshed and sync is suspended.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UnAnchorBoxAction extends ResourceAction {

    public UnAnchorBoxAction() {
        super("UnAnchorBox");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        perform();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void perform() {

        DocumentFrame jp = Main.getMainFrame().getActiveDocument();

        if (jp == null) {
            return;
        }

        ArrayList list = jp.getGroupedElements();

        if (list == null || list.size() == 0) {
            return;
        }

        Document2 document = jp.getDocument();
        document.getUndoManager().beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            BoxElement box = (BoxElement) list.get(i);
            if (box.getContainer() != null) {
                box.getContainer().removeBoxFromArticle(box);
            }
        }
        document.getUndoManager().commitTransaction();
        document.updateChangedPages();
        document.refreshPendingPages();
        jp.suspendSync();
    }
}
