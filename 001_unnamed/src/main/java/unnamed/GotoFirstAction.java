/*
 * Action that moves the active document to page 1 through GotoAction.gotoPage, then applies main
 * frame state to the active document; nothing moves without an active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class GotoFirstAction extends ResourceAction {

    public GotoFirstAction() {
        super("GotoFirst");
    }

    public void actionPerformed(ActionEvent e) {
        gotoFirstPage();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Goto first page.
     */
    public static void gotoFirstPage() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            return;
        }
        df.getDocument().getPageSequence();

        GotoAction.gotoPage(1);
    }
}
