/*
 * Sets auto-fit mode 2 on the content of each grouped element in the active document, then
 * refreshes that element and lets it reposition itself. All edits, including the page updates, sit
 * inside one undo transaction, and nothing happens without an active frame or grouped list.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class FitMaxImageAction extends ResourceAction {

    public FitMaxImageAction() {
        super("FitMaxImage");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        fitMaxImage();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void fitMaxImage() {

        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame == null) {
            return;
        }

        ArrayList<BoxElement> groupList = documentFrame.getGroupedElements();
        if (groupList == null) {
            return;
        }

        Document2 document = documentFrame.getDocument();
        document.getUndoManager().beginTransaction();

        Document3 content;
        BoxElement boxGroup;

        for (int i = 0; i < groupList.size(); i++) {
            boxGroup = groupList.get(i);
            // Elements without content are skipped and stay untouched.
            if ((content = boxGroup.getContent()) != null) {

                content.setAttribute("auto-fit", new Integer(2));

                // Link mode 2 invalidates the element, and any other mode refreshes its links
                // instead, before autoPosition runs.
                if (boxGroup.getLinkMode() == 2) {
                    boxGroup.invalidate();
                } else {
                    boxGroup.refreshLinks();
                }

                boxGroup.autoPosition();
            }
        }

        document.updateChangedPages();
        document.refreshPendingPages();
        document.getUndoManager().commitTransaction();
        documentFrame.suspendSync();
    }
}
