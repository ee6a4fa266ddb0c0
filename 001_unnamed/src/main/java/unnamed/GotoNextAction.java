/*
 * Action that advances the active document by one page, or past the visible columns, through
 * GotoAction.gotoPage.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Action to go to the next page.
 */
public class GotoNextAction extends ResourceAction {

    /** Creates new GotoNextAction */
    public GotoNextAction() {
        super("GotoNext");
    }

    public void actionPerformed(ActionEvent e) {
        gotoNextPage();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * goto next page.
     */
    public static void gotoNextPage() {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            return;
        }

        Document2 document = df.getDocument();
        PageSequence2 pageSequence = document.getPageSequence();

        // Fill mode 0 targets the centred page plus one, with the centre raised to at least 1 and
        // the result capped at the page count: centre 0 gives 2, and centre 10 of 10 stays 10.
        // Other modes ask for the page after getMaxColumns.
        if (pageSequence.getFillMode() == 0) {
            GotoAction.gotoPage(Math.min(Math.max(1, df.getCanvas().getCenterPageIndex()) + 1, document.getPageCount()));
        } else {
            GotoAction.gotoPage(pageSequence.getMaxColumns() + 1);
        }
    }
}
