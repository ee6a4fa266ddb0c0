/*
 * Lays out an ordered list of PageView pages on a plane, taking page size, margins and spacing
 * from its PageFormat2 child. layoutMode sets the arrangement, and fillMode decides whether rows
 * advance downward. getPageTop, getPageLeft, getPageOffset, getInnerOffset and findPageIndex all
 * use the same grid arithmetic, so a change to one must be matched in the others. Adding,
 * inserting, removing and replacing pages record a command with the undo manager whenever the list
 * changes. Page numbers are 1-based throughout.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageSequence2 extends BaseNode {

    private static final Logger logger = LoggerFactory.getLogger(PageSequence2.class);

    /**
     * The code reads this as: 0 is one vertical column, 1 is a single row holding every page, and
     * 2 or more is that many pages per row.
     */
    private int layoutMode = 0; //Single page
    /**
     * 0 advances page rows downward; any other value keeps every page's vertical offset at zero.
     */
    private int fillMode = 0; //Standard fill
    /**
     * Null until setFormat runs, and most layout methods use it without a null check.
     */
    private PageFormat2 pageFormat;
    /**
     * The requested column count, kept within the page count by setColumns and rounded by
     * computeColumns.
     */
    private int columnCount = 1;
    private ArrayList<PageView> pages = new ArrayList<>();

    public PageSequence2(final XmlElement xmlEl) {
        super(xmlEl);
    }

    /**
     * A PageView joins the page list and a PageFormat2 becomes the format; any other element is
     * ignored.
     */
    @Override
    public void addChild(final XmlElement el) {
        if (el instanceof PageView) {
            addPage((PageView) el);
        } else if (el instanceof PageFormat2) {
            setFormat((PageFormat2) el);
        }
    }

    /**
     * Only PageViews are inserted. The index goes straight to ArrayList.add, so a value outside 0
     * to size throws IndexOutOfBoundsException.
     */
    @Override
    public void insertChild(final int index, final XmlElement el) {
        if (el instanceof PageView) {
            insertPage(index, (PageView) el);
        }
    }

    @Override
    public void removeChild(final XmlElement el) {
        if (el instanceof PageView) {
            removePage((PageView) el);
        }
    }

    public void setFormat(final PageFormat2 el) {
        el.setParent(this);
        pageFormat = el;
    }

    public PageFormat2 getFormat() {
        return pageFormat;
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Nothing in the loop itself changes pages, so it ends only if constructing a PageView with
     * this sequence adds it to this list. The requested number is logged on every call, even when
     * no page is created.
     */
    public void ensurePages(final int pageNumber) {
        logger.info("Page number required: " + pageNumber);

        while (pageNumber > pages.size()) {
            new PageView(this);
        }
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(final int value) {
        layoutMode = value;
    }

    public int getFillMode() {
        return fillMode;
    }

    public void setFillMode(final int value) {
        fillMode = value;
    }

    public boolean isSingleMode() {
        return layoutMode == 0;
    }

    public boolean isDoubleMode() {
        return layoutMode == 1;
    }

    public boolean isStandardFill() {
        return fillMode == 0;
    }

    /**
     * Width of the first cell: with spacing on, the larger of one content width and the full
     * spread width.
     */
    public double getExtent() {
        if (pageFormat.isSpaced()) {
            return Math.max(pageFormat.getContentWidth(), getFullExtent());
        }
        return pageFormat.getContentWidth();
    }

    /**
     * Spacing plus one gapBefore per page. Example: spacing 5, gapBefore 2 and 3 pages give 5 + 6
     * = 11.
     */
    public double getContentLength() {
        return pageFormat.getSpacing() + (pages.size() * pageFormat.getGapBefore());
    }

    /**
     * Two page widths plus the content length.
     */
    public double getSpan() {
        return pageFormat.getPageWidth() + pageFormat.getPageWidth() + getContentLength();
    }

    /**
     * Adds the margins around the span; with alternating on, the left margin is counted on both
     * sides. Example: margins 5 and 5, page width 210, content length 11 gives 5 + 5 + 210 + 210 +
     * 11 = 441.
     */
    public double getFullExtent() {
        if (pageFormat.isAlternating()) {
            return pageFormat.getLeftMargin() + pageFormat.getLeftMargin() + getSpan();
        }

        return pageFormat.getLeftMargin() + pageFormat.getRightMargin() + getSpan();
    }

    /**
     * Total width of one row. Mode 1 adds one content width per page after the first cell. For
     * mode 2 or more with spacing, the row starts at max(full extent, two content widths) and adds
     * a content width for each remaining column. Example: mode 3, not spaced, content width 220
     * gives 660.
     */
    public double getGroupExtent() {
        if (layoutMode == 0) {
            return getExtent();
        }
        if (layoutMode == 1) {
            return getExtent() + (pageFormat.getContentWidth() * (pages.size() - 1));
        }

        if (pageFormat.isSpaced()) {
            return Math.max(getFullExtent(), pageFormat.getContentWidth() * 2) + (pageFormat.getContentWidth() * (layoutMode - 2));
        }

        return pageFormat.getContentWidth() * layoutMode;
    }

    /**
     * Total height of the layout. In standard fill, mode 0 stacks every page, mode 1 is one row,
     * and larger modes use pages / mode + 1 rows with integer division. Example: 5 pages in mode 2
     * give 5 / 2 + 1 = 3 rows. Other fill modes use a single row.
     */
    public double getStepSize() {
        if (fillMode == 0) {
            if (layoutMode == 0) {
                return pageFormat.getContentHeight() * pages.size();
            }
            if (layoutMode == 1) {
                return pageFormat.getContentHeight();
            }

            return pageFormat.getContentHeight() * ((pages.size() / layoutMode) + 1);
        }

        return pageFormat.getContentHeight();
    }

    /**
     * Vertical offset of a page's row. For mode 2 or more the row is pageNumber / mode, so in mode
     * 2 page 1 is in row 0, pages 2 and 3 in row 1, and pages 4 and 5 in row 2.
     */
    public double getPageOffset(final int pageNumber) {
        if (fillMode == 0) {
            if (layoutMode == 0) {
                return (pageNumber - 1) * pageFormat.getContentHeight();
            }
            if (layoutMode == 1) {
                return 0.0;
            }
            return (pageNumber / layoutMode) * pageFormat.getContentHeight();
        }

        return 0.0;
    }

    /**
     * Horizontal offset of a page's cell. With spacing, page 1 is as wide as the full extent, so
     * later pages start after it at (pageNumber - 2) content widths. Otherwise, for mode 2 or
     * more, the column is pageNumber % mode. Example: mode 2, not spaced: page 1 is column 1, page
     * 2 is column 0, page 3 is column 1.
     */
    public double getInnerOffset(final int pageNumber) {
        if (layoutMode == 0) {
            return 0.0;
        }

        if (layoutMode == 1) {
            if (pageNumber == 1) {
                return 0.0;
            }

            if (pageFormat.isSpaced()) {
                return getFullExtent() + ((pageNumber - 2) * pageFormat.getContentWidth());
            }

            return pageFormat.getContentWidth() * (pageNumber - 1);
        }

        // The spaced rule covers only page numbers below the mode; all later pages fall through to
        // the modulo grid.
        if (pageFormat.isSpaced() && (pageNumber < layoutMode)) {
            if (pageNumber == 1) {
                return 0.0;
            }

            return getFullExtent() + ((pageNumber - 2) * pageFormat.getContentWidth());
        }

        return (pageNumber % layoutMode) * pageFormat.getContentWidth();
    }

    /**
     * Top margin plus the row offset, matching getPageOffset case by case.
     */
    public double getPageTop(final int pageNumber) {
        if (fillMode == 0) {
            if (layoutMode == 0) {
                return pageFormat.getTopMargin() + ((pageNumber - 1) * pageFormat.getContentHeight());
            }

            if (layoutMode == 1) {
                return pageFormat.getTopMargin();
            }

            return pageFormat.getTopMargin() + ((pageNumber / layoutMode) * pageFormat.getContentHeight());
        }

        return pageFormat.getTopMargin();
    }

    /**
     * The cell offset from getInnerOffset plus getSecondMargin, so with alternating on, the margin
     * added depends on the page's parity.
     */
    public double getPageLeft(final int pageNumber) {
        if (layoutMode == 0) {
            return pageFormat.getSecondMargin(pageNumber);
        }

        if (layoutMode == 1) {
            if (pageNumber == 1) {
                return pageFormat.getSecondMargin(pageNumber);
            }

            if (pageFormat.isSpaced()) {
                return getFullExtent() + ((pageNumber - 2) * pageFormat.getContentWidth()) + pageFormat.getSecondMargin(pageNumber);
            }

            return ((pageNumber - 1) * pageFormat.getContentWidth()) + pageFormat.getSecondMargin(pageNumber);
        }

        if (pageFormat.isSpaced() && (pageNumber < layoutMode)) {
            if (pageNumber == 1) {
                return pageFormat.getSecondMargin(pageNumber);
            }

            return getFullExtent() + ((pageNumber - 2) * pageFormat.getContentWidth())
                    + pageFormat.getSecondMargin(pageNumber);
        }

        return ((pageNumber % layoutMode) * pageFormat.getContentWidth()) + pageFormat.getSecondMargin(pageNumber);
    }

    /**
     * Mode 1 always gives 1 and mode 0 gives the stored count. Larger modes round the stored count
     * down to a multiple of the mode. Example: count 7 in mode 3 gives 6.
     */
    private int computeColumns() {
        if (layoutMode == 1) {
            return 1;
        }
        if (layoutMode == 0) {
            return columnCount;
        }
        return (columnCount / layoutMode) * layoutMode;
    }

    public int getMinColumns() {
        return ValueConverter.clamp(1, computeColumns(), pages.size());
    }

    /**
     * Mode 1 allows every page. Larger modes extend the rounded count by mode - 1, so count 7 in
     * mode 3 gives 6 + 3 - 1 = 8 before ValueConverter.clamp applies the page count.
     */
    public int getMaxColumns() {
        if (layoutMode == 1) {
            return pages.size();
        }
        if (layoutMode == 0) {
            return ValueConverter.clamp(1, columnCount, pages.size());
        }
        return ValueConverter.clamp(1, (((columnCount / layoutMode) * layoutMode) + layoutMode) - 1, pages.size());
    }

    /**
     * Bounded against the page count at call time only. The stored value is not recomputed when
     * pages are added or removed later.
     */
    public void setColumns(final int value) {
        columnCount = ValueConverter.clamp(1, value, pages.size());
    }

    /**
     * Maps a point to a 1-based page number and returns 0 when the point lies below the layout's
     * height or past its row's width. In standard fill the row is offsetY divided by the content
     * height; other fill modes start from computeColumns instead. The final index is passed to
     * ValueConverter.clamp with 1 and the page count.
     */
    public int findPageIndex(final double offsetX, final double offsetY) {
        if (offsetY > getStepSize()) {
            return 0;
        }

        int index = fillMode == 0 ? (int) (offsetY / pageFormat.getContentHeight()) : computeColumns();

        // Mode 0 has one page per row, so row r becomes page r + 1.
        if (layoutMode == 0) {
            if (fillMode == 0) {
                index++;
            }

            if (pageFormat.isSpaced() && (index == 1)) {
                if (offsetX > getFullExtent()) {
                    return 0;
                }
            } else if (offsetX > pageFormat.getContentWidth()) {
                return 0;
            }
        } else if (layoutMode == 1) {
            if (pageFormat.isSpaced()) {
                if (offsetX > getFullExtent() + (pageFormat.getContentWidth() * (pages.size() - 1))) {
                    return 0;
                }

                if (offsetX < getFullExtent()) {
                    return 1;
                }

                // Example: full extent 441, content width 220, x 700 gives (700 - 441) / 220 = 1,
                // plus 2 is page 3. That page's cell starts at 441 + 220 = 661 in getInnerOffset.
                index = (int) ((offsetX - getFullExtent()) / pageFormat.getContentWidth()) + 2;
            } else {
                if (offsetX > pageFormat.getContentWidth() * pages.size()) {
                    return 0;
                }

                index = (int) (offsetX / pageFormat.getContentWidth()) + 1;
            }
        } else if (pageFormat.isSpaced() && (index == 0)) {
            if (offsetX > getFullExtent() + (pageFormat.getContentWidth() * (layoutMode - 2))) {
                return 0;
            }
            if (offsetX < getFullExtent()) {
                return 1;
            }

            index = (int) ((offsetX - getFullExtent()) / pageFormat.getContentWidth()) + 2;
        } else {
            if (offsetX > pageFormat.getContentWidth() * layoutMode) {
                return 0;
            }

            if (fillMode == 0) {
                // Index is row times mode plus column. Example: mode 2, row 1, x 300 with content
                // width 220 gives 2 + 1 = 3, the cell where getPageOffset and getInnerOffset place
                // page 3.
                index = (layoutMode * index) + (int) (Math.max(0.0, offsetX) / pageFormat.getContentWidth());
            } else {
                index += (int) (Math.max(0.0, offsetX) / pageFormat.getContentWidth());
            }
        }

        return ValueConverter.clamp(1, index, pages.size());
    }

    public ArrayList getRulesFor(final int pageNumber) {
        return pageFormat.getRuleWires(pageNumber);
    }

    /**
     * Makes this sequence the page's parent before adding it, then records a JoinCommand in the range.
     */
    public void addPage(final PageView el) {
        el.setParent(this);
        pages.add(el);
        getUndoManager().addEdit(new JoinCommand(this, el));
    }

    public void insertPage(final int index, final PageView el) {
        el.setParent(this);
        pages.add(index, el);
        getUndoManager().addEdit(new JoinCommand(this, el));
    }

    /**
     * Matches by identity, not equals. The InsertCommand gets the page's index before the removal;
     * an absent page records nothing and returns -1.
     */
    public int removePage(final PageView el) {
        for (int idx = 0; idx < pages.size(); idx++) {
            if (el == pages.get(idx)) {
                getUndoManager().addEdit(new InsertCommand(this, el, idx));
                el.setParent(null);
                pages.remove(idx);
                return idx;
            }
        }
        return -1;
    }

    public ArrayList getPages() {
        return pages;
    }

    /**
     * 1-based, so page 1 is index 0. A pageNumber of 0 or above the count throws
     * IndexOutOfBoundsException, as in the other page accessors.
     */
    public PageView getPage(final int pageNumber) {
        return pages.get(pageNumber - 1);
    }

    public void replacePage(final int pageNumber, final PageView el) {
        final PageView oldEl = pages.get(pageNumber - 1);
        // The command is recorded with the old page before the swap replaces it.
        getUndoManager().addEdit(new SetValueCommand(this, pageNumber, oldEl));
        pages.set(pageNumber - 1, el);
    }

    /**
     * Uses the PageView's own margins, swapped on even pages when the format alternates;
     * getPageDepth returns the other margin.
     */
    public double getPageLength(final int pageNumber) {
        final PageView page = pages.get(pageNumber - 1);
        if (pageFormat.isAlternating() && ValueConverter.isEven(pageNumber)) {
            return page.getRightMargin();
        }
        return page.getLeftMargin();
    }

    public double getPageDepth(final int pageNumber) {
        final PageView page = pages.get(pageNumber - 1);
        if (pageFormat.isAlternating() && ValueConverter.isEven(pageNumber)) {
            return page.getLeftMargin();
        }
        return page.getRightMargin();
    }

    public boolean allowsPaging() {
        // False only when spacing is on and full pages is off.
        return (!pageFormat.isSpaced()) || pageFormat.isFullPages();
    }

    /**
     * The overloads differ by argument count: this one calls the page's paintPage, the
     * three-argument one calls paintPageFrame, and the two-argument one calls paintBackground.
     */
    public void paintPage(final Graphics2D g2d, final int pageNumber, final double offset, final int mode) {
        pages.get(pageNumber - 1).paintPage(g2d, pageNumber, offset, mode);
    }

    public void paintPage(final Graphics2D g2d, final int pageNumber, final double offset) {
        pages.get(pageNumber - 1).paintPageFrame(g2d, pageNumber, offset);
    }

    public void paintPage(final Graphics2D g2d, final int pageNumber) {
        pages.get(pageNumber - 1).paintBackground(g2d, pageNumber);
    }

    @Override
    public PropertyContainer getKind() {
        // Every sequence reports the shared PageSequence instance as its kind.
        return PageSequence.INSTANCE;
    }
}
