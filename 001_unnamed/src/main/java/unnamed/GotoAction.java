/*
 * Page navigation for the active document. The Goto action opens a page dialog. gotoPage is also
 * called by the first, last, next and previous actions: it clamps a page number and brings that
 * page into view. Both methods do nothing when no document is active.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

public class GotoAction extends ResourceAction {

    public GotoAction() {
        super("Goto");
    }

    public void actionPerformed(ActionEvent e) {
        showGotoDialog();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Popup goto dialog.
     */
    public static void showGotoDialog() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();

        if (documentFrame != null) {
            new GotoPageDialog(documentFrame);
        }
    }

    /**
     * Goto page.
     * @param pageNumber page to show, clamped to the page range
     */
    public static void gotoPage(int pageNumber) {
        DocumentFrame df = Main.getMainFrame().getActiveDocument();

        if (df == null) {
            return;
        }

        Document2 document = df.getDocument();
        // Clamps into the range 1 to the page count, so 0 becomes 1 and 12 in a 10-page document
        // becomes 10.
        int pageNo = ValueConverter.clamp(1, pageNumber, document.getPageCount());
        PageSequence2 pageSequence = document.getPageSequence();

        // Fill mode 0 scrolls both axes to the page's scaled offsets. Other modes pass the page to
        // setColumns and act only if getMinColumns changed: they then set the status bar page to
        // the new value, scroll horizontally with y at 0 and update actions.
        if (pageSequence.getFillMode() == 0) {
            Point p = new Point((int) (pageSequence.getInnerOffset(pageNo) * df.getScale()), (int) (pageSequence.getPageOffset(pageNo) * df.getScale()));
            df.getViewport().setViewPosition(p);
        } else {
            int gtp1 = pageSequence.getMinColumns();
            pageSequence.setColumns(pageNo);

            int gtp2 = pageSequence.getMinColumns();

            if (gtp1 != gtp2) {
                Main.getMainFrame().getStatusBar().setPage(gtp2);

                Point p = new Point((int) (pageSequence.getInnerOffset(pageNo) * df.getScale()), 0);
                df.getViewport().setViewPosition(p);

                Main.getMainFrame().updateActions();
            }
        }

        df.revalidate();
    }
}
