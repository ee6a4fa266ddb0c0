/*
 * Applies a copy of the current style, with its registered flag cleared, to text in the active
 * document frame and then refreshes the main frame's style state. If there is no frame or no
 * selected group, only the style state is updated. Otherwise the main frame's mode chooses between
 * styling the selection inside one group and styling the whole of every selected group.
 */
package unnamed;

import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

public class ApplyContextTypoAction extends ResourceAction {

    public ApplyContextTypoAction() {
        super("ApplyContextTypo");
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        applyTypo();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Applies the current style, unregistered, to the text in the active frame and makes it
     * the current style.
     */
    public static void applyTypo() {

        // Works on a copy so clearing the registered flag leaves the current style unchanged.
        TextStyle style = TextStyle.copyOf(MainApp.getCurrentStyle());
        style.setRegistered(false);

        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            Main.getMainFrame().updateStyleState(style);
            return;
        }

        Article textGroup = frame.getSelectedGroup();
        if (textGroup == null) {
            Main.getMainFrame().updateStyleState(style);
            return;
        }

        switch (Main.getMainFrame().getMode()) {

            case 1:
                // Only the selection inside the single selected group gets the style. The
                // document's pending pages are refreshed before the cursor is clamped to the
                // layout.
                textGroup.applyStyleToSelection(style);
                textGroup.getDocument().refreshPendingPages();
                textGroup.getCursor().clampToLayout();
                break;

            case 0:
                ArrayList groups = frame.getSelectedGroups();
                // With no selected groups the method returns here and skips the style state update
                // and suspendSync below.
                if (groups == null) {
                    return;
                }
                Article currentGroup;
                // The style changes and cursor clamps for every selected group fall between begin
                // and commit, so they form one undo transaction.
                frame.getDocument().getUndoManager().beginTransaction();
                for (int i = 0; i < groups.size(); i++) {
                    currentGroup = (Article) groups.get(i);
                    currentGroup.applyStyleAll(style);
                    currentGroup.getCursor().clampToLayout();
                }
                frame.getDocument().getUndoManager().commitTransaction();
                frame.getDocument().refreshPendingPages();
                break;

            default:
                break;
        }

        Main.getMainFrame().updateStyleState(style);
        frame.suspendSync();
    }
}
