/*
 * Appends the no-break space U+00A0, in the main frame's applied style, to the selected article.
 * This happens only when a document is open and the article has a marked box, and is followed by a
 * refresh of pending pages and a sync suspension.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class InsertInsecableAction extends ResourceAction {

    public InsertInsecableAction() {
        super("InsertInsecable");
    }

    public void actionPerformed(ActionEvent e) {
        insertInsecable();
        Main.getMainFrame().applyToActiveDocument();
    }

    public static void insertInsecable() {
        DocumentFrame frame = Main.getMainFrame().getActiveDocument();
        if (frame == null) {
            return;
        }
        Article group = frame.getSelectedGroup();
        if (group != null && group.hasMarkedBox()) {
            group.appendChar('\u00a0', Main.getMainFrame().getAppliedStyle());
            frame.getDocument().refreshPendingPages();
            frame.suspendSync();
        }
    }
}
