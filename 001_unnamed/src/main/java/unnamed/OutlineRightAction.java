/*
 * Stores outline-type 2 on the selected box's content inside a transaction on the content's own
 * undo manager. A null document, selection or content makes it return quietly. The box is
 * invalidated after the commit, so the following page update sees the new attribute. Finally the
 * frame's sync is suspended.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class OutlineRightAction extends ResourceAction {

    public OutlineRightAction() {
        super("OutlineRight");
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

        BoxElement element = jp.getSelectedElement();
        if (element == null) {
            return;
        }

        Document3 content = element.getContent();
        if (content == null) {
            return;
        }

        content.getUndoManager().beginTransaction();
        content.setAttribute("outline-type", new Integer(2));
        content.getUndoManager().commitTransaction();

        element.invalidate();
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.suspendSync();
    }
}
