/*
 * Clears text styles in a document frame, with the scope set by the main frame mode; unsetStyleOf
 * does the work for any given frame, and unsetStyle applies it to the active one. In mode 0 all
 * styles are cleared from every selected group inside one undo transaction; in mode 1 only the
 * selection inside the single selected group is cleared. Both cases clamp cursors, refresh pending
 * pages and suspend sync, and any other mode does nothing.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class UnsetStyleAction extends ResourceAction {

    public UnsetStyleAction() {
        super("UnsetStyle");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        unsetStyle();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void unsetStyle() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        unsetStyleOf(frame);
    }

    public static void unsetStyleOf(DocumentFrame frame) {
        ArrayList grps;
        Article grp;

        switch (Main.getMainFrame().getMode()) {
            case 0:
                grps = frame.getSelectedGroups();
                if (grps == null) {
                    return;
                }
                frame.getDocument().getUndoManager().beginTransaction();
                for (int ii = 0; ii < grps.size(); ii++) {
                    grp = (Article) grps.get(ii);
                    grp.clearAllStyles();
                    // Each group's cursor is clamped inside the transaction, before the pages are
                    // refreshed.
                    grp.getCursor().clampToLayout();
                }
                frame.getDocument().getUndoManager().commitTransaction();
                frame.getDocument().refreshPendingPages();
                frame.suspendSync();
                break;

            case 1:
                if ((grp = frame.getSelectedGroup()) == null) {
                    return;
                }
                grp.clearStylesInSelection();
                grp.getCursor().clampToLayout();
                frame.getDocument().refreshPendingPages();
                frame.suspendSync();
                break;
            default:
                break;
        }
    }
}
