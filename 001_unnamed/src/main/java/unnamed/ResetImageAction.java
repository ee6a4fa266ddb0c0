/*
 * Sets the selected box's content attributes x and y to 0 as one undo transaction, then
 * invalidates the box and refreshes the pages.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class ResetImageAction extends ResourceAction {
    public ResetImageAction() {
        super("ResetImage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        resetImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void resetImage() {

        DocumentFrame docFrame = Main.getMainFrame().getActiveDocument();
        if (docFrame == null) {
            return;
        }

        resetImageOf(docFrame.getSelectedElement());
        docFrame.getDocument().updateChangedPages();
        docFrame.getDocument().refreshPendingPages();
        docFrame.suspendSync();
    }

    /**
     * Works only on content with alignment 0. A null box, missing content or any other alignment
     * leaves everything unchanged.
     */
    public static void resetImageOf(BoxElement box) {
        if (box == null) {
            return;
        }

        Document3 img = box.getContent();
        if (img == null) {
            return;
        }

        if (img.getAlignment() != 0) {
            return;
        }

        img.getUndoManager().beginTransaction();
        img.setAttribute("x", new Double(0));
        img.setAttribute("y", new Double(0));
        img.getUndoManager().commitTransaction();

        // Invalidation comes after the commit, so both coordinates are already reset when the box
        // is invalidated.
        box.invalidate();
    }
}
