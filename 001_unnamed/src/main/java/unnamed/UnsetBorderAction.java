/*
 * Removes the border attribute from every element the active frame reports as grouped, inside one
 * undo transaction so a single undo restores them all. Afterwards frame syncing is suspended and
 * the main frame re-applies its state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UnsetBorderAction extends ResourceAction {

    public UnsetBorderAction() {
        super("UnsetBorder");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        unsetBorder();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void unsetBorder() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }

        // Each entry is cast to BoxElement, so the list must hold only those; a null list ends the
        // action, while an empty one gives an empty transaction.
        ArrayList list = frame.getGroupedElements();
        if (list == null) {
            return;
        }

        frame.getDocument().getUndoManager().beginTransaction();
        for (int ii = 0; ii < list.size(); ii++) {
            ((BoxElement) list.get(ii)).setAttribute("border", null);
        }
        frame.getDocument().getUndoManager().commitTransaction();
        frame.suspendSync();
    }
}
