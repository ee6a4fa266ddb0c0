package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Point;
import java.awt.event.ActionEvent;

/**
 * Add a page before the current page.
 */
public class AddPageBeforeAction extends ResourceAction {

    public AddPageBeforeAction() {
        super("AddPageBefore");
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        addPageBeforeCurrent();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * In fill mode 0 the page comes from the mouse point, falling back to the current page. Other
     * modes use getMaxColumns as the index.
     */
    public static void addPageBeforeCurrent() {

        ///////////////////////////////////////////////////////////////////////////
        // Find the position where the page has to be inserted (before current page)

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if ( df == null ) {
            return;
        }
        PageSequence2 ps = df.getDocument().getPageSequence();
        int idx;
        if ( ps.getFillMode() == 0 ) {
            Point pt = df.getCanvas().getMousePoint();
            if ( ( idx = ps.findPageIndex( pt.x, pt.y ) ) == 0 ) {
                //  Point is out of page limits
                idx = df.getCanvas().getCenterPageIndex();
            }
        } else {
            idx = ps.getMaxColumns();
        }
        insertPageAt( idx );
    }

    /**
     * An index of 0 does nothing.
     */
    public static void insertPageAt( int idx ) {

        DocumentFrame df = Main.getMainFrame().getActiveDocument();
        if ( df == null ) {
            return;
        }
        Document2 doc = df.getDocument();

        ///////////////////////////////////////////////////////////////////////////
        // Insert a page before the current page

        if ( idx != 0 ) {
            PageManager pageManager = new PageManager( doc );
            // The page change is one undo transaction. The layout, pages and counts are rebuilt
            // only after it is committed.
            doc.getUndoManager().beginTransaction();
            pageManager.showError( pageManager.retreatFrom( idx ) );
            doc.getUndoManager().commitTransaction();
            doc.refreshElements();
            doc.updateChangedPages();
            doc.refreshAllPages();
            df.updateLayoutSize();

            df.suspendSync();
            // Clamps the index so gotoPage never goes past the last page.
            if ( idx > doc.getPageCount() ) {
                idx = doc.getPageCount();
            }
            GotoAction.gotoPage( idx );
        }
    }
}
