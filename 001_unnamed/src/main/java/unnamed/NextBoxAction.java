/*
 * Selects the box after the current one in the active document's box list, wrapping to the start,
 * and shows a message when the newly selected box fails isOwnerFirst.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class NextBoxAction extends ResourceAction {
    public NextBoxAction() {
        super("NextBox");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        selectNextBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void selectNextBox() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        ArrayList<BoxElement> elementBoxes = docFrame.getDocument().getAllBoxes();
        if (elementBoxes.size() == 0) {
            return;
        }

        BoxElement selected = docFrame.getSelectedElement();
        // With nothing selected the search starts from the first box, so the second one is picked:
        // with 3 boxes, index becomes 0 + 1 = 1.
        if (selected == null) {
            selected = elementBoxes.get(0);
        }

        // A selection that is not in the list gives -1 + 1 = 0, the first box; the last box wraps
        // to 0 below, and a single box reselects itself.
        int index = UnitUtils.indexOfIdentity(elementBoxes, selected) + 1;

        if (index >= elementBoxes.size()) {
            index = 0;
        }

        BoxElement next = elementBoxes.get(index);
        docFrame.selectElement(next);
        // The frame is applied before the message is shown, and actionPerformed applies it once
        // more afterwards.
        if (!next.isOwnerFirst()) {
            Main.getMainFrame().applyToActiveDocument();
            Dialogs.showMessage(Messages2.get("NextBox.UnvisibleBoxSelected"));
        }
    }
}
