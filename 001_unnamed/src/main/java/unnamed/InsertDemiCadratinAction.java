package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class InsertDemiCadratinAction extends ResourceAction {

    public InsertDemiCadratinAction() {
        super("InsertDemiCadratin");
    }

    public void actionPerformed(ActionEvent e) {
        insertDemiCadratin();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Appends a control character in the current style. It does nothing without a current frame or
     * a selected article with a marked box.
     */
    public static void insertDemiCadratin() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            group.appendChar('\u0017', Main.getMainFrame().getAppliedStyle());
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
