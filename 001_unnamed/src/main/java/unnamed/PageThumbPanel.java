/*
 * Abstract panel that shows a document's pages as thumbnails and fills itself in the background.
 * reload() starts either a ThumbLoaderThread, which posts each thumbnail to the event queue as
 * soon as it is made, or a ThumbWorker, which builds the full list and adds it in done(). Both
 * take a scale from computeFitSize or computeFixedSize, then call createThumbnail per page, which
 * renders pixels through renderPage or renderSpread and wraps them via createPagePanel. Subclasses
 * decide selection, spacers and extra panel setup through the three abstract methods, while
 * cancelled, threadedLoad and worker are state shared with the loader classes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.dnd.DropTarget;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.border.Border;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PageThumbPanel extends JPanel {

    final static Logger log = LoggerFactory.getLogger(PageThumbPanel.class);

    private GraphicsConfiguration screenConfig = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();

    private static final Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
    private static final Border selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.RED);
    private static final Border emptyBorderNoRight = BorderFactory.createEmptyBorder(2, 2, 2, 0);
    private static final Border selectedBorderNoRight = BorderFactory.createMatteBorder(2, 2, 2, 0, Color.RED);
    private static final Border emptyBorderNoLeft = BorderFactory.createEmptyBorder(2, 0, 2, 2);
    private static final Border selectedBorderNoLeft = BorderFactory.createMatteBorder(2, 0, 2, 2, Color.RED);

    protected Document2 document;
    private DragSourceHandler transferHandler;
    private int loadCount = 0;

    int thumbSize;
    boolean cancelled = false;
    SwingWorker worker;
    private Thread loader;
    boolean threadedLoad = true;
    int layoutMode;

    /**
     * Hook run on every page panel createPagePanel builds, just before it is returned.
     */
    public abstract void onPanelCreated(JComponent jp);

    /**
     * Decides which thumbnails get the red border and the EDOC_SELECTED marker; the pair branches
     * of createThumbnail query it per page.
     */
    public abstract boolean isPageSelected(int n);

    /**
     * Runs during this class's constructor, before subclass fields are initialised, as well as
     * from the loaders; true removes the layout's horizontal gap and adds a SpacerPanel after each
     * thumbnail.
     */
    public abstract boolean showSpacers();

    public PageThumbPanel(Document2 doc, int thumbSize, int mode) {

        document = doc;
        this.thumbSize = thumbSize;
        layoutMode = mode;

        transferHandler = new DragSourceHandler();

        // Spacers supply the gaps themselves, so the gap drops to 0; otherwise it is 5 px.
        int hgap = showSpacers() ? 0 : 5;

        // Mode 0 uses ThumbLayout; any other mode uses a left-aligned FlowLayout with a 5 px
        // vertical gap, and in mode 1 createPagePanel and SpacerPanel also reserve a label strip.
        if (mode == 0) {
            setLayout(new ThumbLayout(hgap));
        } else {
            setLayout(new FlowLayout(FlowLayout.LEFT, hgap, 5));
        }
    }

    /**
     * Width one thumbnail column needs: with thumbSize 100, mode 0 gives 110 in single mode and
     * 210 for either pair format, while other modes give 122, the extra 12 matching the label
     * strip.
     */
    public int getSlotWidth() {

        if (layoutMode == 0) {
            if (document.getPageSequence().isSingleMode()) {
                return thumbSize + 10;
            } else if (document.getPageSequence().getFormat().isShowBorder()) {
                return 2 * thumbSize + 10;
            } else {
                return 2 * thumbSize + 10;
            }
        } else {
            return thumbSize + 10 + 12;
        }
    }

    /**
     * Only raises the flag; the build loops in ThumbLoaderThread and ThumbWorker, and the add loop
     * in ThumbWorker.done, stop at their next check.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * threadedLoad starts true, so the first load runs on ThumbLoaderThread; that thread clears
     * the flag when it finishes, so later reloads go through ThumbWorker.
     */
    public void reload() {

        if (threadedLoad) {
            startLoadThread();
        } else {
            startLoadWorker();
        }
    }

    /**
     * Fits the whole span inside a 2·thumbSize by thumbSize box: thumbSize 100, span 500, height
     * 200 gives scale = min(200/500, 100/200) = 0.4 and a size of 201 × 81 after truncating and
     * adding 1.
     */
    ThumbSize computeFitSize() {

        double pageWidth = document.getPageSequence().getSpan();
        double pageHeight = document.getPageSequence().getFormat().getPageHeight();
        double scale = Math.min(thumbSize * 2 / pageWidth, thumbSize / pageHeight);

        return new ThumbSize(this, (int) (pageWidth * scale) + 1, (int) (pageHeight * scale) + 1, scale);
    }

    /**
     * Same fit for one page in a thumbSize square: width 200, height 400 and thumbSize 100 give
     * scale 0.25 and width 51.
     */
    final ThumbSize computeFixedSize() {

        double pageWidth = document.getPageSequence().getFormat().getPageWidth();
        double pageHeight = document.getPageSequence().getFormat().getPageHeight();
        double scale = Math.min(thumbSize / pageWidth, thumbSize / pageHeight);

        // The 0.2 lifts near-integers before truncation, so 99.9 becomes 100 + 1 = 101 rather than
        // 100.
        return new ThumbSize(this, (int) (pageWidth * scale) + 1, (int) (pageHeight * scale + 0.2f) + 1, scale);
    }

    private void startLoadThread() {

        // loader is assigned only here, so at most one ThumbLoaderThread is ever started per
        // panel.
        if (loader != null) {
            return;
        }

        loader = new ThumbLoaderThread(this);
        // Lowest scheduling priority, so page rendering yields CPU to other threads where the
        // platform honours priorities.
        loader.setPriority(Thread.MIN_PRIORITY);
        loader.start();
    }

    private void startLoadWorker() {

        // ThumbWorker.done resets worker to null, so a new worker starts only after the previous
        // one has finished.
        if (worker != null) {
            return;
        }

        worker = new ThumbWorker(this);
        worker.execute();
    }

    /**
     * Builds the component for pg, or null, which callers skip. In single mode every page gets its
     * own panel. Otherwise a pg above 1 that ValueConverter.isOdd accepts gives null, page 1
     * stands alone, and any remaining pg at or beyond getPageCount() stands alone. Every other pg
     * yields a wrapper holding pg and pg + 1, cut from one renderSpread image when the format
     * shows borders and rendered separately when it does not.
     */
    final JComponent createThumbnail(int pg, ThumbSize thumbSize) {

        JComponent thumb;
        int thumbWidth = thumbSize.width;
        int thumbHeight = thumbSize.height;
        double thumbScale = thumbSize.scale;

        if (document.getPageSequence().isSingleMode()) {
            thumb = createPagePanel(pg, renderPage(pg, thumbSize), String.valueOf(pg));

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                thumb.setBorder(selectedBorder);
            } else {
                thumb.putClientProperty("EDOC_SELECTED", null);
                thumb.setBorder(emptyBorder);
            }

        } else if (ValueConverter.isOdd(pg) && pg > 1) {
            // Don't create any component !
            thumb = null;

        } else if (pg == 1) {
            thumb = createPagePanel(pg, renderPage(pg, thumbSize), String.valueOf(pg));

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                thumb.setBorder(selectedBorder);
            } else {
                thumb.putClientProperty("EDOC_SELECTED", null);
                thumb.setBorder(emptyBorder);
            }

        } else if (pg >= document.getPageCount()) {
            thumb = createPagePanel(pg, renderPage(pg, thumbSize), String.valueOf(pg));

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                thumb.setBorder(selectedBorder);
            } else {
                thumb.putClientProperty("EDOC_SELECTED", null);
                thumb.setBorder(emptyBorder);
            }

        } else if (document.getPageSequence().getFormat().isShowBorder()) {

            BufferedImage image = renderSpread(pg, thumbSize);
            // Zero gaps let the two halves abut, so their borders read as one frame.
            thumb = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

            thumb.setBackground(getBackground());
            thumb.putClientProperty("EDOC_SELECTED", null);

            String pgNb1 = String.valueOf(pg);
            JComponent pageThumb = createPagePanel(pg, image.getSubimage(0, 0, thumbWidth, thumbHeight), pgNb1);
            // The wrapper takes the left page's EDOC_PAGE, so a following SpacerPanel carries that
            // page number.
            thumb.putClientProperty("EDOC_PAGE", pageThumb.getClientProperty("EDOC_PAGE"));

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                // The NoRight and NoLeft variants leave out the shared inner edge, so the pair
                // shows one red frame with no seam.
                pageThumb.setBorder(selectedBorderNoRight);
            } else {
                pageThumb.setBorder(emptyBorderNoRight);
            }
            thumb.add(pageThumb);

            String pgNb2 = String.valueOf(pg + 1);
            // The right half starts at x = thumbWidth in the double-width spread image.
            pageThumb = createPagePanel(pg + 1, image.getSubimage(thumbWidth, 0, thumbWidth, thumbHeight), pgNb2);

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                pageThumb.setBorder(selectedBorderNoLeft);
            } else {
                pageThumb.setBorder(emptyBorderNoLeft);
            }
            thumb.add(pageThumb);

        } else {
            // Without borders each page is rendered on its own and framed on all four sides.
            thumb = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

            thumb.setBackground(getBackground());
            thumb.putClientProperty("EDOC_SELECTED", null);

            JComponent pageThumb = createPagePanel(pg, renderPage(pg, thumbSize), String.valueOf(pg));
            thumb.putClientProperty("EDOC_PAGE", pageThumb.getClientProperty("EDOC_PAGE"));

            if (isPageSelected(pg)) {
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                pageThumb.setBorder(selectedBorder);
            } else {
                pageThumb.setBorder(emptyBorder);
            }
            thumb.add(pageThumb);

            pageThumb = createPagePanel(pg + 1, renderPage(pg + 1, thumbSize), String.valueOf(pg + 1));

            if (isPageSelected(pg + 1)) {
                // The wrapper counts as selected when either page is; ThumbWorker.done uses that
                // marker to pick the thumb to scroll to.
                thumb.putClientProperty("EDOC_SELECTED", Boolean.TRUE);
                pageThumb.setBorder(selectedBorder);
            } else {
                pageThumb.setBorder(emptyBorder);
            }
            thumb.add(pageThumb);
        }

        return thumb;
    }

    /**
     * Renders one page into a thumbWidth × thumbHeight image: white fill, the sequence's page
     * painting, then the page's elements.
     */
    private BufferedImage renderPage(int pg, ThumbSize thumbSize) {

        int thumbWidth = thumbSize.width;
        int thumbHeight = thumbSize.height;
        double thumbScale = thumbSize.scale;

        PageSequence2 sequence = document.getPageSequence();
        PageFormat2 format = sequence.getFormat();

        BufferedImage image = ImageUtils.createImage(thumbWidth, thumbHeight, false);
        Graphics2D g2 = image.createGraphics();

        // Page 2 of a sequence that doesn't allow paging is shown as a plain grey block with no
        // content.
        if (pg == 2 && !sequence.allowsPaging()) {
            // Logically blank
            g2.setColor(Color.GRAY);
            g2.fillRect(0, 0, thumbWidth, thumbHeight);

        } else {
            g2.setColor(Color.WHITE);
            g2.fillRect(0, 0, thumbWidth, thumbHeight);
            document.getPageSequence().paintPage(g2, pg, thumbScale);
            ArrayList list = document.getPageElements(pg);
            // Elements are drawn in Y_ORDER, so items later in that order paint over earlier ones.
            Collections.sort(list, BoxElement.Y_ORDER);
            for (int j = 0; j < list.size(); j++) {
                BoxElement item = (BoxElement) list.get(j);
                item.draw(g2, thumbScale);
            }
        }

        g2.dispose();
        return image;
    }

    /**
     * Renders pg and pg + 1 side by side into one image twice thumbWidth wide; createThumbnail
     * then cuts it into halves.
     */
    private BufferedImage renderSpread(int pg, ThumbSize thumbSize) {
        PageSequence2 sequence = document.getPageSequence();
        PageFormat2 format = sequence.getFormat();

        int thumbWidth = thumbSize.width;
        int thumbHeight = thumbSize.height;
        double thumbScale = thumbSize.scale;

        BufferedImage image = ImageUtils.createImage(thumbWidth * 2, thumbHeight, false);

        Graphics2D g2 = image.createGraphics();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, thumbWidth * 2, thumbHeight);

        // The base transform is kept so every translated draw can be undone before the next one.
        AffineTransform aTrans = g2.getTransform();
        ArrayList list = null;

        // Non-paging sequences get a grey left half and take their element list from page 3 only.
        if (pg == 2 && !sequence.allowsPaging()) {

            // Logically blank
            g2.setColor(Color.GRAY);
            g2.fillRect(0, 0, thumbWidth, thumbHeight);
            list = document.getPageElements(3);

        } else {
            list = document.getSelectableOnPageOrNext(pg);
            document.getPageSequence().paintPage(g2, pg, thumbScale);
            // Restores the base transform so the right-page offset below starts from the origin.
            g2.setTransform(aTrans);
        }

        Collections.sort(list, BoxElement.Y_ORDER);

        // Offset for the right page: with thumbWidth 100, a second margin of 400 and scale 0.1,
        // (200 − 40) / 2 = 80 px.
        double marginAdjust = 2 * thumbWidth - format.getSecondMargin(pg) * thumbScale;
        marginAdjust /= 2;
        g2.translate(marginAdjust, 0);
        document.getPageSequence().paintPage(g2, pg + 1, thumbScale);
        g2.setTransform(aTrans);

        for (int i = 0; i < list.size(); i++) {
            BoxElement item = (BoxElement) list.get(i);
            // Elements whose column is not pg get the same offset as the right page; resetting
            // after each draw keeps offsets from adding up.
            if (item.getColumn() != pg) {
                g2.translate(marginAdjust, 0);
            }
            item.draw(g2, thumbScale);
            g2.setTransform(aTrans);
        }

        g2.dispose();
        return image;
    }

    /**
     * Wraps an image in a PageImagePanel set up with a label, tooltip, drag and drop, and page
     * lookup.
     */
    private JComponent createPagePanel(int page, BufferedImage image, String strPgNb) {

        PageFormat2 format = document.getPageSequence().getFormat();
        // In spaced formats page 1 is labelled Cover, and its tooltip also names the page number.
        String strPageNb = (format.isSpaced() && page == 1) ? Messages2.get("Cover") : strPgNb;
        String tooltip;

        JPanel pageThumb = new PageImagePanel(this, image, strPageNb);

        if (format.isSpaced() && page == 1) {
            tooltip = Messages2.get("Cover") + " - " + Messages2.get("Page") + " " + strPgNb;
        } else {
            tooltip = Messages2.get("Page") + " " + strPgNb;
        }

        // Mode 1 adds 12 px of height for the label PageImagePanel draws below the image.
        if (layoutMode == 1) {
            pageThumb.setPreferredSize(new Dimension(image.getWidth(), image.getHeight() + 12));
        } else {
            pageThumb.setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
        }

        // A null background makes Swing use the parent's background.
        pageThumb.setBackground(null);
        pageThumb.setFont(pageThumb.getFont().deriveFont(9.0f));
        pageThumb.setToolTipText(tooltip);
        pageThumb.setTransferHandler(transferHandler);
        // Every page panel shares the one DragSourceHandler and gets its own scrolling drop
        // target.
        pageThumb.setDropTarget(new DropTarget(pageThumb, new ScrollingDropTarget(pageThumb)));
        pageThumb.putClientProperty("EDOC_DOCUMENT", document);
        // EDOC_PAGE holds the page number that wrappers and spacers copy; EDOC_DOCUMENT holds the
        // owning document.
        pageThumb.putClientProperty("EDOC_PAGE", new Integer(page));

        // The subclass hook runs last, so it sees the panel fully configured.
        onPanelCreated(pageThumb);

        return pageThumb;
    }
}
