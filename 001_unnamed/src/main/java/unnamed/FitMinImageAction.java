/*
 * Sets auto-fit mode 1 on the content of each grouped element in the active document, refreshes
 * the element according to its link mode and repositions it. All of this happens inside one undo
 * transaction, which closes after the changed pages are updated. toString adds a trailing newline
 * to the inherited text.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class FitMinImageAction extends ResourceAction {

    public FitMinImageAction() {
        super("FitMinImage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        fitMinImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void fitMinImage() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        ArrayList<BoxElement> groupList = documentFrame.getGroupedElements();
        if (groupList == null) {
            return;
        }

        // The earlier returns, on a null frame or list, leave before any transaction is opened.
        documentFrame.getDocument().getUndoManager().beginTransaction();

        Document3 content;
        BoxElement boxGroup;

        for (int i = 0; i < groupList.size(); i++) {
            boxGroup = groupList.get(i);
            if ((content = boxGroup.getContent()) != null) {

                content.setAttribute("auto-fit", new Integer(1));

                if (boxGroup.getLinkMode() == 2) {
                    boxGroup.invalidate();
                } else {
                    boxGroup.refreshLinks();
                }

                boxGroup.autoPosition();
            }
        }

        documentFrame.getDocument().updateChangedPages();
        documentFrame.getDocument().refreshPendingPages();
        documentFrame.getDocument().getUndoManager().commitTransaction();
        documentFrame.suspendSync();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // If the inherited text is "abc", the result is "abc" followed by one newline.
        sb.append(super.toString()).append("\n");
        return sb.toString();
    }
}
