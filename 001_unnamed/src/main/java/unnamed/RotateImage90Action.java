/*
 * Rotates the content of each grouped box by −π/2 radians inside one undo transaction, skipping
 * boxes that have no content or whose content alignment is not 0.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class RotateImage90Action extends ResourceAction {
    public RotateImage90Action() {
        super("RotateImage90");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        rotateImage90();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void rotateImage90() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        ArrayList<BoxElement> elements = docFrame.getGroupedElements();
        if (elements == null) {
            // Unlike the box rotation, a null grouping here shows a message asking the user to
            // select a box with an image.
            Dialogs.showMessage(Messages2.get("Action.SelectBoxWithImage"));
            return;
        }

        docFrame.getDocument().getUndoManager().beginTransaction();
        for (int i = 0; i < elements.size(); i++) {
            BoxElement box = elements.get(i);
            Document3 img = box.getContent();
            if (img == null) {
                continue;
            }

            if (img.getAlignment() != 0) {
                continue;
            }

            // autoPosition runs before each rotation, so the content is positioned first and then
            // turned.
            box.autoPosition();
            box.rotateContentBy(-Math.PI / 2);
        }
        docFrame.getDocument().getUndoManager().commitTransaction();
        docFrame.getDocument().updateChangedPages();
        docFrame.getDocument().refreshPendingPages();
        docFrame.suspendSync();
    }
}
