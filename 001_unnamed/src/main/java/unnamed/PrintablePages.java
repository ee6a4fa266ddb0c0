/*
 * Renders a Document2's pages for java.awt.print. print maps the printer's 0-based index to the
 * document's 1-based page numbers, paints the page through the page sequence, then paints element
 * highlights on top. When borders are shown, pages after the first highlight elements spilling
 * across from a neighbouring column, shifted by one page width plus both margins. currentPage
 * remembers the last index asked for, so the Document3 cache is cleared only when the index
 * changes.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/////////////////////////////////////////////////////////////////////////////
public class PrintablePages implements Printable {

    private static final Logger LOG = LoggerFactory.getLogger(PrintablePages.class);
    private Document2 source;
    private PageSequence2 pageLayout;
    /**
     * Starts at 0, so the first call, for index 0, keeps the cache.
     */
    private int currentPage;

    ////////////////////////////////////////////////////////////////////////////
    public PrintablePages(Document2 source) {
        this.source = source;
        this.pageLayout = this.source.getPageSequence();
        this.currentPage = 0;
    }

    ////////////////////////////////////////////////////////////////////////////
    public int getPageCount() {
        return source.getPageCount();
    }

    ////////////////////////////////////////////////////////////////////////////
    public int getCurrentPage() {
        return currentPage;
    }

    ////////////////////////////////////////////////////////////////////////////
    @Override
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {

        Graphics2D g2 = (Graphics2D) graphics;

        // The print system may call print several times for the same index; clearing only on a
        // change keeps the cache across those repeats.
        if (pageIndex != currentPage) {
            Document3.clearCache();
        }
        // Recorded before the range check, so an out-of-range request also becomes the current
        // index.
        currentPage = pageIndex;

        // No such page
        if (pageIndex + 1 > getPageCount()) {
            // With 3 pages, index 3 gives 4 > 3, and NO_SUCH_PAGE ends the job.
            LOG.info("pageIndex " + (pageIndex + 1) + " out of range");
            return Printable.NO_SUCH_PAGE;
        }

        // Shifts to the imageable origin, so page coordinates start at the printable corner.
        if (pageFormat != null) {
            g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        }

        pageLayout.paintPage(g2, pageIndex + 1);

        // Odd page numbers take highlights spilling from the left and even ones from the right:
        // index 2 is page 3 and uses drawPageSpilledLeft. Index 0 always uses drawPage.
        if (pageIndex > 0 && pageLayout.getFormat().isShowBorder()) {
            if (ValueConverter.isOdd(pageIndex + 1)) {
                drawPageSpilledLeft(g2, pageFormat, pageIndex);
            } else {
                drawPageSpilledRight(g2, pageFormat, pageIndex);
            }
        } else {
            drawPage(g2, pageFormat, pageIndex);
        }

        return Printable.PAGE_EXISTS;
    }

    ////////////////////////////////////////////////////////////////////////////
    private void drawPage(Graphics2D g2, PageFormat pageFormat, int pageIndex) {

        ArrayList<BoxElement> srcElements = source.getPageElements(pageIndex + 1);
        Collections.sort(srcElements, BoxElement.Y_ORDER);

        for (int i = 0; i < srcElements.size(); i++) {
            BoxElement elt = srcElements.get(i);
            elt.paintHighlight(g2);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    private void drawPageSpilledLeft(Graphics2D g2, PageFormat pageFormat, int pageIndex) {

        PageFormat2 format = pageLayout.getFormat();
        // With alternating margins, the right margin stands in as the left one.
        double leftMargin = (format.isAlternating() ? format.getRightMargin() : format.getLeftMargin());
        // e.g. page width 500, right margin 30 and left margin 20 give a shift of -550.
        double margin = -(format.getPageWidth() + format.getRightMargin() + leftMargin);

        ArrayList<BoxElement> srcElements = source.getSelectableOnPageOrNext(pageIndex);
        Collections.sort(srcElements, BoxElement.Y_ORDER);
        AffineTransform initTransform = g2.getTransform();

        for (int i = 0; i < srcElements.size(); i++) {
            BoxElement elt = srcElements.get(i);

            // Only elements in column pageIndex are tested and shifted; all others paint at their
            // own coordinates.
            if (elt.getColumn() == pageIndex) {
                // Elements ending before the page width plus left margin plus 0.5 are skipped.
                // With the numbers above, maxX 530 passes 520.5 and paints shifted to 530 - 550 =
                // -20.
                if (elt.getMaxX() < (format.getPageWidth() + leftMargin + .5)) {
                    continue;
                }
                g2.translate(margin, 0);
            }

            elt.paintHighlight(g2);
            // Restoring after each element keeps the shifts from accumulating across elements.
            g2.setTransform(initTransform);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    private void drawPageSpilledRight(Graphics2D g2, PageFormat pageFormat, int pageIndex) {

        PageFormat2 format = pageLayout.getFormat();
        double leftMargin = (format.isAlternating() ? format.getRightMargin() : format.getLeftMargin());
        double z = format.getPageWidth() + format.getRightMargin() + leftMargin;

        ArrayList<BoxElement> srcElements = source.getSelectableOnPageOrNext(pageIndex + 1);

        Collections.sort(srcElements, BoxElement.Y_ORDER);

        AffineTransform initTransform = g2.getTransform();
        for (int i = 0; i < srcElements.size(); i++) {
            BoxElement elt = srcElements.get(i);
            // Here the tested column is pageIndex + 2 and the shift is +z. An element needs minX
            // at or left of -(leftMargin + 0.5): minX -40 with left margin 20 is shifted by 550 to
            // 510.
            if (elt.getColumn() == pageIndex + 2) {
                if (elt.getMinX() > -(leftMargin + .5)) {
                    continue;
                }
                g2.translate(z, 0);
            }
            elt.paintHighlight(g2);
            g2.setTransform(initTransform);
        }
    }
}
