/*
 * Rotates every grouped element of the active document by −π/2 radians (−90°) inside one undo
 * transaction, then refreshes the pages and calls suspendSync.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class RotateBox90Action extends ResourceAction {
    public RotateBox90Action() {
        super("RotateBox90");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        rotateBox90();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void rotateBox90() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        ArrayList<BoxElement> elements = docFrame.getGroupedElements();
        if (elements == null) {
            return;
        }

        // The transaction wraps the whole loop, so all the rotations are committed together,
        // whatever the number of boxes.
        docFrame.getDocument().getUndoManager().beginTransaction();

        for (int i = 0; i < elements.size(); i++) {
            BoxElement oldBox1 = elements.get(i);
            oldBox1.rotateBy(-Math.PI / 2);

        }
        docFrame.getDocument().getUndoManager().commitTransaction();
        docFrame.getDocument().updateChangedPages();
        docFrame.getDocument().refreshPendingPages();
        docFrame.suspendSync();
    }
}
