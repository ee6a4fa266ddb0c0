/*
 * Action that steps the active document back one page, or before the visible columns, through
 * GotoAction.gotoPage.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to go to the previous page.
 */
public class GotoPrevAction extends ResourceAction {

    public GotoPrevAction() {
        super("GotoPrev");
    }

    public void actionPerformed(ActionEvent e) {
        gotoPrevPage();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Goto the previous page.
     */
    public static void gotoPrevPage() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            return;
        }

        PageSequence2 pageSequence = df.getDocument().getPageSequence();
        // Fill mode 0 goes to the centred page minus one, floored at 1. Other modes ask for
        // getMinColumns minus one, and gotoPage clamps a result of 0 up to 1.
        if (pageSequence.getFillMode() == 0) {
            GotoAction.gotoPage(Math.max(1, df.getCanvas().getCenterPageIndex() - 1));
        } else {
            GotoAction.gotoPage(pageSequence.getMinColumns() - 1);
        }
    }
}
