/*
 * Sets auto-fit to 0 on the selected box's content, using the content's own undo manager for the
 * transaction. Missing document, selection or content ends the call quietly. After the commit, the
 * box is invalidated, pages are refreshed and sync is suspended.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class UnFitImageAction extends ResourceAction {

    public UnFitImageAction() {
        super("UnFitImage");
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
        content.setAttribute("auto-fit", new Integer(0));
        content.getUndoManager().commitTransaction();

        element.invalidate();
        jp.getDocument().updateChangedPages();
        jp.getDocument().refreshPendingPages();
        jp.suspendSync();
    }
}
