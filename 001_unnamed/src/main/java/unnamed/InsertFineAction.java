package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class InsertFineAction extends ResourceAction {

    public InsertFineAction() {
        super("InsertFine");
    }

    public void actionPerformed(ActionEvent e) {
        insertFine();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Appends a control character in the current style. It does nothing without a frame or a
     * selected article with a marked box.
     */
    public static void insertFine() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            group.appendChar('\u0018', Main.getMainFrame().getAppliedStyle());
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
