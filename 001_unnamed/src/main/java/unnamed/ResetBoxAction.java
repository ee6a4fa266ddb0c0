/*
 * Calls onChanged on every grouped element of the active document inside one undo transaction,
 * then refreshes the pages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ResetBoxAction extends ResourceAction {
    public ResetBoxAction() {
        super("ResetBox");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        resetBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void resetBox() {

        DocumentFrame docDoc = Main.getMainFrame().getActiveDocument();
        if (docDoc == null) {
            return;
        }

        ArrayList<BoxElement> elements = docDoc.getGroupedElements();
        // Pages are updated even when resetBoxes does nothing because of the mode or an empty
        // selection.
        resetBoxes(elements);
        docDoc.getDocument().updateChangedPages();
        docDoc.getDocument().refreshPendingPages();
        docDoc.suspendSync();
    }

    public static void resetBoxes(ArrayList<BoxElement> boxes) {
        if (boxes == null || boxes.size() == 0) {
            return;
        }

        // Only mode 0 is handled; in any other mode the boxes are left untouched.
        if (Main.getMainFrame().getMode() != 0) {
            return;
        }

        BoxElement box1 = boxes.get(0);
        // The first box's undo manager holds the transaction for all the boxes, which needs a
        // non-empty list; the check above ensures one.
        box1.getUndoManager().beginTransaction();
        box1.onChanged();

        for (int i = 1; i < boxes.size(); i++) {
            boxes.get(i).onChanged();
        }
        box1.getUndoManager().commitTransaction();
    }
}
