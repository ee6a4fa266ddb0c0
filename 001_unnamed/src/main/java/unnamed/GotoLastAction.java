/*
 * Action that moves to the last page by passing the page count to GotoAction.gotoPage, which
 * clamps it, then applies main frame state to the active document; nothing moves without one.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

public class GotoLastAction extends ResourceAction {

    public GotoLastAction() {
        super("GotoLast");
    }

    public void actionPerformed(ActionEvent e) {
        gotoLastPage();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * goto last page
     */
    public static void gotoLastPage() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            return;
        }

        Document2 document = df.getDocument();
        document.getPageSequence();

        GotoAction.gotoPage(document.getPageCount());
    }
}
