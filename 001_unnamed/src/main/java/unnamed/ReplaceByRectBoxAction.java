/*
 * Replaces each grouped element of the active document that is not already a RectangleBox with a
 * new RectangleBox inside one undo transaction, then refreshes the changed pages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ReplaceByRectBoxAction extends ResourceAction {
    public ReplaceByRectBoxAction() {
        super("ReplaceByRectBox");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        replaceByRectBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void replaceByRectBox() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        // Null means nothing is grouped. An empty list still opens and commits an empty
        // transaction.
        ArrayList<BoxElement> elements = docFrame.getGroupedElements();
        if (elements == null) {
            return;
        }

        docFrame.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement oldBox = elements.get(i);
            if (oldBox instanceof RectangleBox) {
                continue;
            }
            // The new shape is created with a null argument and takes over the old box through
            // moveIntoBox; each replacement is selected as it is made.
            ResizableShape newBox = new RectangleBox(null);
            newBox.moveIntoBox(oldBox);
            docFrame.selectElement(newBox);
        }

        docFrame.getDocument().getUndoManager().commitTransaction();

        docFrame.getDocument().updateChangedPages();
        docFrame.getDocument().refreshPendingPages();
        docFrame.suspendSync();
    }
}
