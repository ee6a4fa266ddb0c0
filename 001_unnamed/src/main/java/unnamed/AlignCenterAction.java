package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * An action that applies center alignment to the selected elements in the current document.
 */
public class AlignCenterAction extends ResourceAction {

    /**
     * Creates a new instance.
     */
    public AlignCenterAction() {
        super("AlignCenter");
    }

    /**
     * Changes the alignment of the selected elements.
     *
     * @param event the action event (ignored).
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        alignCenter();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * 2 is the centre value, matching the AlignCenter control in MainFrame.updateAlignment().
     */
    public void alignCenter() {
        applyAlignment(2);
    }

    /**
     * Applies a changed alignment into the document data model.
     *
     * @param align the align attribute constant
     */
    public static void applyAlignment(int align) {

        DocumentFrame document = Main.getMainFrame().getActiveDocument();

        // Without an active document nothing happens, not even a control update.
        if (document == null) {
            return;
        }

        // The alignment buttons are updated before the selection is checked, so they change even
        // when nothing is selected.
        Main.getMainFrame().updateAlignment(align);
        ArrayList selection;
        int mode = Main.getMainFrame().getMode();

        switch (mode) {
            case 0: // box mode
                selection = document.getSelectedGroups();
                if (selection == null) {
                    return;
                }
                Article group;

                // All selected groups change inside one compound edit and are undone together.
                // Groups failing confirmStylesheet() are skipped, not aborted on.
                document.getDocument().getUndoManager().beginTransaction();
                for (int i = 0; i < selection.size(); i++) {
                    group = (Article) selection.get(i);
                    if (UnitUtils.confirmStylesheet(group)) {
                        group.applyAttributeAll("line-align", new Integer(align));
                        group.getCursor().clampToLayout();
                    }
                }
                document.getDocument().getUndoManager().commitTransaction();
                document.getDocument().refreshPendingPages();
                document.suspendSync();
                break;
            case 1: // text mode
                // Only the selected text range changes, and not inside a compound edit.
                group = document.getSelectedGroup();
                if (group == null) {
                    return;
                }
                if (!UnitUtils.confirmStylesheet(group)) {
                    return;
                }
                group.applyAttributeToSelection("line-align", new Integer(align));
                document.getDocument().refreshPendingPages();
                document.suspendSync();
                break;
            // In all other modes the document is left untouched.
            default:
                return;
        }
    }
}
