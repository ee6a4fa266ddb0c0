/*
 * Moves the selection one step back through getAllBoxes, wrapping from the first box to the last.
 * With no selection, the first box is used as the starting point, so the last box gets selected.
 * For example, with three boxes and index 0 selected, num becomes -1 and wraps to 2. An empty box
 * list returns before any selection change.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class PrevBoxAction extends ResourceAction {

    public PrevBoxAction() {
        super("PrevBox");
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

        ArrayList list = jp.getDocument().getAllBoxes();
        if (list.size() == 0) {
            return;
        }

        BoxElement element = jp.getSelectedElement();
        if (element == null) {
            element = (BoxElement) list.get(0);
        }

        int num = UnitUtils.indexOfIdentity(list, element) - 1;
        if (num < 0) {
            num = list.size() - 1;
        }

        BoxElement nextElement = (BoxElement) list.get(num);
        jp.selectElement(nextElement);

        // When the newly selected box is not isOwnerFirst, the document is applied before the
        // warning is shown, so the new selection is in place while the message is up.
        if (!nextElement.isOwnerFirst()) {
            Main.getMainFrame().applyToActiveDocument();
            Dialogs.showMessage((Object) Messages2.get("NextBox.UnvisibleBoxSelected"));
        }
    }
}
