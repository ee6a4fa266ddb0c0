/*
 * Turns each grouped element of the active frame that is not already a ShadowEffect into one. A
 * new ShadowEffect is created and moveIntoBox is called with the element, all inside one undo
 * transaction, before changed and pending pages are updated.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ReplaceByBalloonBoxAction extends ResourceAction {

    public ReplaceByBalloonBoxAction() {
        super("ReplaceByBalloonBox");
    }

    public void actionPerformed(ActionEvent e) {
        replaceByBalloonBox();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void replaceByBalloonBox() {

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        ArrayList list = frame.getGroupedElements();
        // A null list means there is nothing to convert. An empty list still begins and commits a
        // transaction with no changes.
        if (list == null) {
            return;
        }
        frame.getDocument().getUndoManager().beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            BoxElement item = (BoxElement) list.get(i);
            // Elements already of type ShadowEffect are skipped, so for a group holding a plain
            // box and a ShadowEffect only the plain box is converted. Each new shape is passed to
            // selectElement, so the last one created is selected last.
            if (!(item instanceof ShadowEffect)) {
                ResizableShape rect = new ShadowEffect(null);
                rect.moveIntoBox(item);
                frame.selectElement(rect);
            }
        }
        frame.getDocument().getUndoManager().commitTransaction();
        frame.getDocument().updateChangedPages();
        frame.getDocument().refreshPendingPages();
        frame.suspendSync();
    }
}
