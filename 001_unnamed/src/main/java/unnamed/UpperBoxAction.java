/*
 * Raises the selected element of the active document above the other selectable elements found for
 * it, giving it a level one past their highest row, as one undo step. raiseLevel does the
 * comparison and changes nothing when no other element reaches its row. Afterwards changed and
 * pending pages are refreshed and syncing is suspended.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UpperBoxAction extends ResourceAction {

    public UpperBoxAction() {
        super("UpperBox");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        raiseBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void raiseBox() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Document2 doc = frame.getDocument();
        ArrayList list = frame.getSelectedElement() == null ? null
                : doc.getSelectableOnPage(frame.getSelectedElement().getColumn());
        raiseLevel(frame.getSelectedElement(), list);

        doc.updateChangedPages();
        doc.refreshPendingPages();

        frame.suspendSync();
    }

    public static void raiseLevel(BoxElement bne, ArrayList lst) {
        if (bne == null || lst == null) {
            return;
        }

        BoxElement tmp;
        // Starting one below the element's own row means it is raised only if some other element
        // sits at or above that row; the element itself is skipped in the scan.
        int top = bne.getRow() - 1;
        for (int ii = 0; ii < lst.size(); ii++) {
            tmp = (BoxElement) lst.get(ii);
            if (bne != tmp) {
                top = Math.max(tmp.getRow(), top);
            }
        }

        // Example: the selected element is at row 3 and others are at 1, 4 and 2, so top is 4 and
        // the level becomes 5; if the others are at 1 and 2, top stays 2 and nothing changes.
        if (top >= bne.getRow()) {
            bne.getUndoManager().beginTransaction();
            bne.setAttribute("level", new Integer(top + 1));
            bne.getUndoManager().commitTransaction();
            bne.invalidate();
        }
    }
}
