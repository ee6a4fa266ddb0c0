/*
 * Inserts and removes pages of a Document2 in blocks of pageStep times stepFactor pages and checks
 * page numbers against its page format. The constructor reads the start rule as the minimum (at
 * least 1), the last rule as the maximum (0 meaning none), the wire count as pageStep and the wire
 * step as stepFactor (at least 1). Each insert or remove first passes the page count it would
 * produce to validatePage. The result is the new page count, or a negative code: -1 below minimum,
 * -2 above maximum, -3 off a step multiple, -4 bad page, and -2, -1 or -5 when there is no step.
 * showError turns a code into a dialog.
 */
package unnamed;

/**
 * The PageManager help to handle the pageStep of a pageResult
 *
 */
public class PageManager {

    private Document2 document;
    private int minPage;
    private int maxPage;
    /**
     * Zero means no stepping. Every modulo by this field is guarded by a check that it is
     * positive.
     */
    private int pageStep;
    private int stepFactor;

    public PageManager(Document2 document) {
        this.document = document;
        final PageFormat2 pageFormat = document.getPageSequence().getFormat();
        minPage = Math.max(1, pageFormat.getStartRule());
        maxPage = Math.max(0, pageFormat.getLastRule());
        pageStep = Math.max(0, pageFormat.getWireCount());
        stepFactor = Math.max(1, pageFormat.getWireStep());
    }

    /**
     * Go to the next pageStep where a character can start
     *
     * @return Negative value means error
     */
    public int advanceFromCurrent(int n) {
        // Starting from page count plus pageStep puts the insertion past the end, where addPages
        // clamps it. Example: 8 pages with step 4 gives page 12 and start 16, clamped to 9, so the
        // pages are appended.
        return advance(document.getPageCount() + pageStep, n);
    }

    /**
     * Go to the next pageStep page where a character can start
     *
     * @return Negative value means error
     */
    public int advanceFrom(int page) {
        return advance(page, 1);
    }

    /**
     * Go to the previous pageStep page where a character can start
     *
     * @return Negative value means error
     */
    public int retreatFrom(int page) {
        // Goes through advanceFromPage, so it inserts one block at the start of the block that
        // holds page.
        return advanceFromPage(page, 1);
    }

    public int advance(int page, int n) {

        if (page <= 0) {
            return -4;
        }

        if (pageStep <= 0) {
            return -2;
        }

        // The page count after insertion must pass validatePage, so it must stay a multiple of
        // pageStep. Example: 8 pages, step 4, factor 1 and n 1 checks 12.
        int code = validatePage(document.getPageCount() + n * (pageStep * stepFactor));
        if (code == 0) {
            // Insertion starts at the next step boundary after page: page 5 with step 4 gives
            // 5-1+4 = 8.
            code = addPages(page - (page % pageStep) + pageStep, n * (pageStep * stepFactor));
        }

        return code;
    }

    public int advanceFromPage(int page, int n) {

        // Unlike advance, page must lie inside the document. Insertion begins at page minus page
        // mod pageStep, so page 6 with step 4 starts at 4.
        if (page <= 0 || page > document.getPageCount()) {
            return -4;
        }

        if (pageStep <= 0) {
            return -2;
        }

        int code = validatePage(document.getPageCount() + n * (pageStep * stepFactor));

        if (code == 0) {
            code = addPages(page - (page % pageStep), n * (pageStep * stepFactor));
        }

        return code;
    }

    private int addPages(int pageStart, int n) {
        // Start is clamped by ValueConverter.clamp between 1 and page count plus 1, so
        // out-of-range starts become a prepend or an append.
        pageStart = ValueConverter.clamp(1, pageStart, document.getPageCount() + 1);
        for (int i = 0; i < n; i++) {
            document.insertPage(pageStart + i);
        }
        return document.getPageCount();
    }

    /**
     * Takes n times pageStep pages off the end, one at a time, without calling validatePage.
     */
    public int removePages(int n) {
        for (int i = 0; i < n * pageStep; i++) {
            document.removePage(document.getPageCount());
        }
        return document.getPageCount();
    }

    public int retreatFromPage(int page) {
        return retreat(page, 1);
    }

    /**
     * Go to the previous pageStep page where a character can start
     *
     * @return Negative value means error
     */
    public int retreat(int page, int n) {

        if (page <= 0 || page > document.getPageCount()) {
            return -4;
        }

        if (pageStep <= 0) {
            return -1;
        }

        // Example: 12 pages, step 4, page 6 and n 1 checks 8, then removes from start 4.
        int code = validatePage(document.getPageCount() - n * (pageStep * stepFactor));

        if (code == 0) {
            code = removePagesFrom(Math.max(1, page - (pageStep <= 0 ? 0 : (page % pageStep))), n * (pageStep * stepFactor));
        }
        return code;
    }

    private int removePagesFrom(int pageStart, int n) {
        for (int i = n - 1; i >= 0; i--) {
            // Removal goes from the highest index down, so lower indices keep their meaning.
            // Capping at the page count keeps each index in range. With start 4 and n 4 it removes
            // pages 7, 6, 5 and then 4.
            document.removePage(Math.min(document.getPageCount(), pageStart + i));
        }
        return document.getPageCount();
    }

    /**
     * Validate page
     *
     * @return Negative value means error
     */
    public int validatePage(int page) {
        if (page < minPage) {
            return -1;
        }

        if ((maxPage > 0) && (page > maxPage)) {
            return -2;
        }

        // Example: page 10 with step 4 leaves remainder 2 and returns -3.
        if (((pageStep <= 0) ? 0 : (page % pageStep)) != 0) {
            return -3;
        }

        return 0;
    }

    /**
     * Always moves forward: with step 4 and factor 1, page 5 becomes 8 and the already aligned 8
     * becomes 12. The result is then clamped to minPage and, if set, maxPage.
     */
    public int roundUpPage(int page) {
        final int mod = pageStep <= 0 ? 0 : page % pageStep;
        page = page + pageStep * stepFactor - mod;

        if (page < minPage) {
            return minPage;
        }

        if ((maxPage > 0) && (page > maxPage)) {
            return maxPage;
        }

        return page;
    }

    /**
     * Goes back to the block start, or a full block when already aligned: with step 4, page 5
     * becomes 4 and page 8 also becomes 4. The result is clamped like roundUpPage.
     */
    public int roundDownPage(int page) {
        final int mod = pageStep <= 0 ? 0 : page % pageStep;
        page = mod > 0 ? page - mod : page - pageStep * stepFactor;

        if (page < minPage) {
            return minPage;
        }

        if ((maxPage > 0) && (page > maxPage)) {
            return maxPage;
        }

        return page;
    }

    /**
     * Get all page numbers
     *
     */
    public int[] getPageNumbers() {
        return computePageNumbers(maxPage);
    }

    /**
     * Get all page numbers
     *
     */
    public int[] computePageNumbers(int limitPage) {

        // Example: min 1, max 12, step 4 and factor 1 gives (12-1)/4+1 = 3 entries: 1, 5 and 9.
        // With no step there is one entry, minPage.
        int lastPage = maxPage <= 0 ? limitPage : maxPage;
        int pageNumbers[] = new int[pageStep <= 0 ? 1 : (lastPage - minPage) / (pageStep * stepFactor) + 1];
        for (int i = 0; i < pageNumbers.length; i++) {
            pageNumbers[i] = minPage + i * (pageStep * stepFactor);
        }

        return pageNumbers;
    }

    /**
     * Return the difference between 2 pages
     *
     */
    public int pageDelta(int p1, int p2) {
        // Counts whole blocks between the pages, with a sign, and truncates toward zero. With step
        // 4, pages 3 and 11 give 2, while pages 3 and 5 give 0.
        if (pageStep <= 0) {
            return 0;
        }

        if (Math.abs(p2 - p1) < pageStep * stepFactor) {
            return 0;
        }

        return (p2 - p1) / (pageStep * stepFactor);
    }

    /**
     * Set the page range
     *
     */
    public int setPageRange(int p1, int p2) {
        if (pageStep <= 0) {
            return -5;
        }
        // p2 is widened to the end of its block and capped at the page count, and p1 is moved back
        // to its block start. Example: step 4, p1 6 and p2 10 give 4 and 11.
        int validP2 = p2 % pageStep;
        p2 = Math.min(p2 + pageStep - validP2 - 1, document.getPageCount());
        p1 = Math.max(p1 - (pageStep <= 0 ? 0 : (p1 % pageStep)), 1);

        if (p2 > p1) {
            for (int i = 0; i < pageStep; i++) {
                document.setPageRange(p1, p2);
            }
        } else {
            for (int i = 0; i < pageStep; i++) {
                document.setPageRange(p1 + i, p2 + i);
            }
        }

        return 0;
    }

    public void showError(int type) {
        switch (type) {
            case -1:
                Dialogs.showError(Messages2.get("PageManager.PageMin") + minPage + ".");
                break;
            case -2:
                Dialogs.showError(Messages2.get("PageManager.PageMax") + maxPage + ".");
                break;
            case -3:
                Dialogs.showError(Messages2.get("PageManager.PageInv"));
                break;
            case -4:
                Dialogs.showError(Messages2.get("PageManager.PageBad"));
                break;
            case -5:
                Dialogs.showError(Messages2.get("PageManager.PageStep"));
                break;

            case 0:
                break;
            // Successful operations return the positive page count, which lands here. It shows a
            // cover notice only when the format is spaced with a gap before.
            default:
                final PageFormat2 pageFormat = document.getPageSequence().getFormat();
                if (pageFormat.isSpaced() && pageFormat.getGapBefore() > 0) {
                    Dialogs.showMessage((Object) Messages2.get("EgatePagePanel.CoverChange"));
                }
        }
    }
}
