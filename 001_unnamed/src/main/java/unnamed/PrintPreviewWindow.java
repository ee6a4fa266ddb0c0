/*
 * Full-screen preview of the document's printed pages: PrintablePages draws each page into an
 * off-screen image sized to the window, and the canvas paints one image centered or two as a
 * spread. currentPage (1-based) and pagesPerView (1 or 2) define the view; the combo lists one
 * label per view, and the navigation methods move currentPage and select the matching label.
 * Rendering and painting are synchronized on the window, so a paint waits while an image is being
 * drawn.
 */
package unnamed;

import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.Timer;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class PrintPreviewWindow extends Window {

    private static final Logger logger = LoggerFactory.getLogger(PrintPreviewWindow.class);

    Icon playIcon = Preferences.getIcon("DiaporamaRun.ico");
    Icon playAltIcon = Preferences.getIcon("DiaporamaRun2.ico");
    private static RenderingHints renderHints =
            new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
    DocumentFrame owner;
    private ViewerCanvas imagePanel;
    JComboBox pageCombo;
    JButton playButton;
    JCheckBox bleedCheck;
    private PrintablePages printable;
    Document2 document;
    /**
     * Slot 0 holds the single page or the left page of a spread, slot 1 the right page; they
     * persist between renders so same-size images can be reused.
     */
    private BufferedImage[] pageImages = new BufferedImage[2];
    int currentPage;
    int pagesPerView;

    /**
     * Timers firing every 4 seconds and every half second; a Swing timer does not run until
     * started.
     */
    Timer slideTimer = new Timer(4000, new ViewerRefreshAction(this));
    Timer repaintTimer = new Timer(500, new ViewerBleedToggleAction(this));

    // Drawing 1 Page
    synchronized void paintSinglePage(Graphics graphics) {
        BufferedImage img = pageImages[0];
        if (img == null) {
            return;
        }

        // Centering example: a 600-pixel-wide image in an 800-pixel panel is drawn at x = 100.
        int x = (int) ((imagePanel.getWidth() - img.getWidth()) / 2f);
        int y = (int) ((imagePanel.getHeight() - img.getHeight()) / 2f);
        graphics.drawImage(img, x, y, null);
    }

    final synchronized void paintSpread(Graphics graphics) {
        BufferedImage left = pageImages[0];
        BufferedImage right = pageImages[1];
        if (left == null || right == null) {
            return;
        }
        // The left image ends one pixel left of the panel's center and the right one starts one
        // pixel right of it, leaving a two-pixel gutter; both are centered vertically.
        graphics.drawImage(left, (imagePanel.getWidth() / 2) - left.getWidth() - 1,
                (int) ((imagePanel.getHeight() - left.getHeight()) / 2f), null);
        graphics.drawImage(right, (imagePanel.getWidth() / 2) + 1,
                (int) ((imagePanel.getHeight() - right.getHeight()) / 2f), null);
    }

    public PrintPreviewWindow(DocumentFrame view) {
        this(view, Main.getMainFrame());
    }

    public PrintPreviewWindow(DocumentFrame view, Dialog dialog) {
        super(dialog);
        initialize(view);
    }

    public PrintPreviewWindow(DocumentFrame view, Frame frame) {
        super(frame);
        initialize(view);
    }

    public void initialize(DocumentFrame view) {
        owner = view;
        document = view.getDocument();

        // Selected Page
        Point p = view.getCanvas().getMousePoint();
        // When the page lookup at the mouse point gives 0, the canvas's center page, clamped
        // between 1 and the page count, is used instead.
        currentPage = view.getDocument().getPageSequence().findPageIndex(p.x, p.y);
        if (currentPage == 0) {
            currentPage = ValueConverter.clamp(1, view.getCanvas().getCenterPageIndex(), document.getPageCount());
        }

        printable = new PrintablePages(document);

        this.addKeyListener(new EscapeCloseListener(this));
        this.addKeyListener(new DialogKeyAdapter(this));
        this.addMouseListener(new ViewerFocusMouseAdapter(this));
        imagePanel = new ViewerCanvas(this);
        imagePanel.setOpaque(true);
        imagePanel.setBorder(null);
        imagePanel.setBackground(Color.GRAY);

        setLayout(new BorderLayout(0, 0));
        add(createToolBar(), BorderLayout.NORTH);
        add(imagePanel, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds(0, 0, screenSize.width, screenSize.height);
        toFront();
        setFocusable(true);
        // The window fills the screen and is shown before renderPages, because rendering sizes
        // each image from imagePanel's current width and height, which are set only once the
        // window is laid out.
        setVisible(true);
        renderPages();
    }

    private JComponent createToolBar() {

        playButton = new JButton(playIcon);
        playButton.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        playButton.setFocusPainted(false);
        playButton.addActionListener(new ViewerStartAction(this));

        JButton stopButton = new JButton(Preferences.getIcon("DiaporamaStop.ico"));
        stopButton.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        stopButton.setFocusPainted(false);
        stopButton.addActionListener(new ViewerStopAction(this));

        JButton firstButton = new JButton(Preferences.getIcon("GotoFirst.ico"));
        firstButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        firstButton.addActionListener(new ViewerNextPageAction(this));

        JButton prevButton = new JButton(Preferences.getIcon("GotoPrev.ico"));
        prevButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        prevButton.addActionListener(new ViewerPrintAction(this));

        JButton nextButton = new JButton(Preferences.getIcon("GotoNext.ico"));
        nextButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        nextButton.addActionListener(new ViewerUpdateAction(this));

        JButton lastButton = new JButton(Preferences.getIcon("GotoLast.ico"));
        lastButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        lastButton.addActionListener(new ViewerResetPageAction(this));

        bleedCheck = new JCheckBox(Messages2.get("PrintViewerPanel.ShowBleedMargin"));
        bleedCheck.setSelected(Preferences.getBoolean("PrintViewer.ShowBleedMargin", true));
        bleedCheck.addActionListener(new ViewerLayoutAction(this));

        JButton closeButton = new JButton(Messages2.get("Close"));
        closeButton.setRolloverEnabled(true);
        closeButton.setToolTipText("Hit Escape Key to close");
        closeButton.addActionListener(new ViewerCloseAction(this));

        // Page Combo
        pageCombo = new JComboBox<String>();
        // Layout mode 2 shows two-page spreads, any other mode single pages; this must follow the
        // combo's creation, since setPagesPerView fills its model.
        if (document.getPageSequence().getLayoutMode() == 2) {
            setPagesPerView(2);
        } else {
            setPagesPerView(1);
        }

        pageCombo.setMaximumRowCount(16);
        // Adding the listener after the initial model and selection are set keeps that setup from
        // notifying it.
        pageCombo.addActionListener(new ViewerScaleChangeListener(this));

        // Odd columns are fixed pixel gaps and even columns, width 0, take their component's
        // preferred size, so the 11 toolbar items sit in columns 2 to 22 of row 2.
        int[] hCols = {10, 0, 20, 0, 5, 0, 20, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 20, 0, 20, 0, 10};
        int[] hRows = {0, 0, 0};
        HIGLayout layout = new HIGLayout(hCols, hRows);
        HIGConstraints cons = new HIGConstraints();
        // The gaps after the title label and before the close button share the extra width
        // equally.
        layout.setColumnWeight(3, 2);
        layout.setColumnWeight(21, 2);

        JToolBar toolbar = new JToolBar();
        toolbar.setLayout(layout);
        toolbar.setFloatable(false);
        toolbar.setOpaque(true);

        toolbar.add(new JLabel(Messages2.get("PrintViewerPanel.CheckTextPosition")), cons.xy(2, 2, "l"));
        toolbar.add(playButton, cons.xy(4, 2, ""));
        toolbar.add(stopButton, cons.xy(6, 2, ""));
        toolbar.add(firstButton, cons.xy(8, 2, ""));
        toolbar.add(prevButton, cons.xy(10, 2, ""));
        toolbar.add(new JLabel(Messages2.get("Page")), cons.xy(12, 2, ""));
        toolbar.add(pageCombo, cons.xy(14, 2, ""));
        toolbar.add(nextButton, cons.xy(16, 2, ""));
        toolbar.add(lastButton, cons.xy(18, 2, ""));
        toolbar.add(bleedCheck, cons.xy(20, 2, ""));
        toolbar.add(closeButton, cons.xy(22, 2, "r"));

        if (SystemUtils.IS_OS_MAC_OSX) {
            toolbar.setBorder(BorderFactory.createEmptyBorder(25, 0, 0, 0));
        }

        return toolbar;
    }

    String pageLabel(int i) {
        // On a spaced format page 1 is the cover, labelled 1- plus the cover message; otherwise
        // page 1 and single-page views show the bare number, and spreads show a range, so i = 4 at
        // two per view gives 4-5.
        if (document.getPageSequence().getFormat().isSpaced() && i == 1) {
            return "1-" + Messages2.get("Cover");
        }
        if (pagesPerView == 1 || i == 1) {
            return String.valueOf(i);
        }
        return String.valueOf(i + "-" + (i + pagesPerView - 1));
    }

    // "43-49" -> 43
    int parsePageNumber(String label) {
        // A label without a dash is parsed whole, so 7 gives 7; the cover label gives 1.
        int p = label.indexOf("-");
        if (p == -1) {
            return Integer.parseInt(label);
        }
        return Integer.parseInt(label.substring(0, p));
    }

    private void setPagesPerView(int ppv) {
        pagesPerView = ppv;
        String[] newItems;
        // One per view lists every page, so 7 pages give 1 to 7. Two per view lists page 1 alone,
        // then views starting at 2, 4, 6: 7 pages give 1, 2-3, 4-5, 6-7.
        if (ppv == 1) {
            newItems = new String[document.getPageCount() / ppv];
            for (int i = 0; i < newItems.length; i++) {
                newItems[i] = pageLabel(i + 1);
            }
        } else {
            newItems = new String[(document.getPageCount() / ppv) + 1];
            for (int i = 0; i < newItems.length; i++) {
                newItems[i] = pageLabel(Math.max(1, i * ppv));
            }
        }
        pageCombo.setModel(new DefaultComboBoxModel<String>(newItems));
        // The current page is rounded down to the start of its view, never below 1, so page 5
        // becomes 4 at two per view, matching a combo label.
        currentPage = Math.max(1, currentPage / ppv * ppv);
        pageCombo.setSelectedItem(pageLabel(currentPage));
    }

    public void stepForward() {
        // Moving forward stops at the last page rather than wrapping: at two per view with 7
        // pages, page 4 moves to 6, and from 6 the capped target 7 rounds back down to 6.
        int nextPage = Math.min(currentPage + pagesPerView, document.getPageCount());
        if (nextPage != currentPage) {
            currentPage = Math.max(1, nextPage / pagesPerView * pagesPerView);
            pageCombo.setSelectedItem(pageLabel(currentPage));
        }
    }

    public void nextPage() {
        int nextPage = currentPage + pagesPerView;
        // Past the end this wraps: from 6 at two per view with 7 pages, 8 exceeds 7, so the view
        // restarts at 1.
        if (nextPage > document.getPageCount()) {
            nextPage = 1;
        }
        if (nextPage != currentPage) {
            currentPage = Math.max(1, nextPage / pagesPerView * pagesPerView);
            pageCombo.setSelectedItem(pageLabel(currentPage));
        }
    }

    public void previousPage() {
        // Moving back is not rounded and stops at 1: from 2 at two per view it reaches the single
        // first view.
        int prevPage = Math.max(currentPage - pagesPerView, 1);
        if (prevPage != currentPage) {
            currentPage = prevPage;
            pageCombo.setSelectedItem(pageLabel(currentPage));
        }
    }

    final void renderPages() {
        Dialogs.setBusy(this, true);
        // Page 1 is rendered alone into slot 0; later views are rounded down to a multiple of
        // pagesPerView and fill one slot per page, skipping pages past the end.
        if (currentPage <= 1) {
            renderPage(currentPage, 0);
        } else {
            currentPage = (currentPage / pagesPerView) * pagesPerView;
            for (int i = 0; i < pagesPerView; i++) {
                if (currentPage + i <= document.getPageCount()) {
                    renderPage(currentPage + i, i);
                }
            }
        }
        imagePanel.repaint();
        this.requestFocus();
        Dialogs.setBusy(this, false);
    }

    private synchronized void renderPage(int pageNumber, int pageIndex) {
        PageSequence2 sequence = document.getPageSequence();
        PageFormat2 pageFormat = sequence.getFormat();
        boolean renderBleed = bleedCheck.isSelected();
        double pageWidth = pageFormat.getPageWidth();
        double pageHeight = pageFormat.getPageHeight();
        double sequenceWidth = sequence.getSpan();

        // With bleed shown, the side margins widen the page and the sequence span and the top and
        // bottom margins heighten the page, so the scale fits the page including its bleed.
        if (renderBleed) {
            pageWidth += pageFormat.getRightMargin() + pageFormat.getLeftMargin();
            pageHeight += pageFormat.getTopMargin() + pageFormat.getBottomMargin();
            sequenceWidth += pageFormat.getRightMargin() + pageFormat.getLeftMargin();
        }

        double wantedScale;
        int wantedWidth;
        int wantedHeight;

        // Page 1 of a spaced format fits the sequence's whole span; other pages fit pagesPerView
        // pages side by side, with 10 pixels left free. A 1010 by 710 panel with 500 by 700 pages
        // at two per view gives scale min(1000/1000, 700/700) = 1.
        if (pageFormat.isSpaced() && pageNumber == 1) {
            wantedScale = Math.min(
                    (imagePanel.getWidth() - 10) / sequenceWidth,
                    (imagePanel.getHeight() - 10) / pageHeight);
            wantedWidth = (int) Math.round(sequenceWidth * wantedScale);
            wantedHeight = (int) Math.round(pageHeight * wantedScale);
        } else {
            wantedScale = Math.min(
                    (float) (imagePanel.getWidth() - 10) / (pageWidth * pagesPerView),
                    (float) (imagePanel.getHeight() - 10) / pageHeight);
            wantedWidth = (int) Math.round(pageWidth * wantedScale);
            wantedHeight = (int) Math.round(pageHeight * wantedScale);
        }

        pageImages[pageIndex] = reuseImage(pageImages[pageIndex], wantedWidth, wantedHeight);
        Graphics2D g2 = pageImages[pageIndex].createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        g2.setBackground(Color.WHITE);
        // Clearing before scaling makes the white fill cover every pixel of a reused image.
        g2.clearRect(0, 0, pageImages[pageIndex].getWidth(), pageImages[pageIndex].getHeight());
        g2.scale(wantedScale, wantedScale);

        if (renderBleed) {
            // With bleed, the origin moves right by getSecondMargin for this page and down by the
            // top margin, so the printed page lands inside the bleed area.
            g2.translate(pageFormat.getSecondMargin(pageNumber), pageFormat.getTopMargin());
        }

        try {
            // Page 2 of a spaced format is not printed
            if ((!pageFormat.isSpaced() || pageNumber != 2) && pageNumber <= document.getPageCount()) {
                // Printable page indexes start at 0, hence pageNumber - 1; a missing page or a
                // printer error is only logged and leaves the cleared image.
                if (printable.print(g2, null, pageNumber - 1) == Printable.NO_SUCH_PAGE) {
                    logger.info("No such page " + pageNumber);
                }
            }
        } catch (PrinterException ex) {
            logger.warn("", ex);
        }
        g2.dispose();
    }

    private BufferedImage reuseImage(BufferedImage image, int wantedWidth, int wantedHeight) {
        // A same-size image is returned as is, avoiding an allocation per render; its old pixels
        // stay, so the caller clears them.
        if (image != null && image.getWidth() == wantedWidth && image.getHeight() == wantedHeight) {
            return image;
        }
        return ImageUtils.createImage(wantedWidth, wantedHeight, false);
    }

}
