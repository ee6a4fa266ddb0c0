/*
 * Paints a vertical ruler beside a document frame's canvas, with tick marks and numbers in the
 * user's unit for each visible page. paintComponent reads the frame's scale and viewport, converts
 * the view into unscaled document coordinates and picks a tick detail level from the on-screen
 * spacing. It then calls drawTick for each page to be ticked. The view, scale, origin and level
 * fields set in paintComponent are read by drawTick, so drawTick relies on paintComponent setting
 * them first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class RulerComponent extends JComponent {

    private DocumentFrame owner;
    private Document2 document;
    private PageSequence2 pageLayout;
    private PageFormat2 pageMetrics;
    /**
     * Ruler thickness in pixels: 26 when visible and 0 when hidden. It is also the preferred
     * width.
     */
    int rulerWidth;
    double viewX, viewWidth;
    double viewY, viewHeight;
    double scale;
    double origin;
    int majorTickLevel;
    /**
     * Document-space length of one small tick step; each labelled interval spans ten of these
     * steps.
     */
    double unitSize;
    int unitType;

    public RulerComponent(DocumentFrame owner) {
        this.owner = owner;
        document = owner.getDocument();
        pageLayout = document.getPageSequence();
        pageMetrics = pageLayout.getFormat();
        setUnit(UnitUtils.getUserUnit());
        rulerWidth = 26;
    }

    /**
     *
     * @return the PreferredSize of a JComponent
     */
    @Override
    public Dimension getPreferredSize() {
        // The height matches the owner's canvas. The width is rulerWidth, so a hidden ruler asks
        // for no width.
        return new Dimension(rulerWidth, owner.getCanvas().getHeight());
    }

    public void setUnit(int unitType) {

        this.unitType = unitType;
        // Any unit type other than 2 or 3 takes the default value.
        switch (unitType) {

            case 2:
                unitSize = 1.0;
                break;

            case 3:
                unitSize = 7.2;
                break;

            default:
                // one millimetre in points
                unitSize = 2.8346457481384277;
        }
    }

    @Override
    public void setVisible(boolean flag) {
        super.setVisible(flag);
        if (flag) {
            rulerWidth = 26;
        } else {
            rulerWidth = 0;
        }
    }

    public int tickLevel(double scale) {

        // Pixel length of one labelled interval. Example: a unitSize of 2.8346 at scale 1 gives
        // about 28.3, which is above 22, so the level is 3. At scale 0.5 it gives about 14.2, so
        // the level is 1.
        double spacing = 10 * unitSize * scale;
        if (spacing > 22) {
            return 3;
        }
        if (spacing > 15) {
            return 2;
        }
        if (spacing > 9) {
            return 1;
        }
        return 0;
    }

    @Override
    public void paintComponent(Graphics g) {

        Rectangle r = g.getClipBounds();
        g.setColor(getBackground());
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setFont(DocumentFrame.labelFont);
        g.setColor(Color.black);
        scale = owner.getScale();
        Rectangle viewRect = owner.getViewport().getViewRect();
        // The view rectangle is divided by scale so it can be compared with page positions in
        // document coordinates.
        viewX = viewRect.x / scale;
        viewWidth = viewRect.width / scale;
        viewY = viewRect.y / scale;
        viewHeight = viewRect.height / scale;
        // This is the vertical span ticked below each page top.
        origin = pageMetrics.getPageHeight() + pageMetrics.getBottomMargin();
        majorTickLevel = tickLevel(scale);

        // first page
        drawTick(g, 1);

        // rest only if standard fill
        if (pageLayout.isStandardFill()) {
            // Layout mode 0 ticks every page. A mode above 1 ticks every mode-th page, so mode 2
            // gives pages 2, 4, 6 and so on. Mode 1 ticks only page 1.
            if (pageLayout.getLayoutMode() == 0) {
                for (int pageNum = 2; pageNum <= pageLayout.getPageCount(); pageNum++) {
                    drawTick(g, pageNum);
                }
            } else if (pageLayout.getLayoutMode() > 1) {
                for (int pageNum = pageLayout.getLayoutMode(); pageNum <= pageLayout.getPageCount(); pageNum += pageLayout.getLayoutMode()) {
                    drawTick(g, pageNum);
                }
            }
        }
    }

    protected final void drawTick(Graphics g, int pageNum) {

        int tickMarksToDraw = 0;
        int majorTick = 0;

        double pageTop = pageLayout.getPageTop(pageNum);

        // Pages whose ticked span lies wholly outside the visible vertical range are skipped.
        if ((pageTop < (viewY + viewHeight)) && ((pageTop + origin) > viewY)) {

            double firstTick = pageTop;
            double lastTick = Math.min(pageTop + origin, viewY + viewHeight);

            // When a page top is scrolled above the view, whole labelled intervals above the view
            // are skipped. Example: viewY 100, pageTop 0 and unitSize 2.8346 skip 3 intervals and
            // start at a tick near 85.
            if (pageTop < viewY) {
                tickMarksToDraw = (int) ((viewY - pageTop) / (unitSize * 10));
                firstTick = pageTop + (tickMarksToDraw * 10 * unitSize);
            }

            // Unit type 0 counts labels up by 10 per interval, so the example above starts at 30.
            // Other units count by 1 and would start at 3.
            if (unitType == 0) {
                majorTick = tickMarksToDraw * 10;
                tickMarksToDraw = 10;
            } else {
                majorTick = tickMarksToDraw;
                tickMarksToDraw = 1;
            }

            double tick = firstTick;

            while (tick < lastTick) {

                // The cases fall through, so each level also draws everything the lower levels
                // draw. Level 3 adds minor ticks at steps 1 to 4 and 6 to 9, level 2 the half-way
                // tick, level 1 the number, and every level the full-width line at the start of
                // the interval.
                switch (majorTickLevel) {

                    case 3:
                        //  paint minor ticks
                        g.drawLine(20, (int) ((tick + unitSize) * scale), rulerWidth - 1, (int) ((tick + unitSize) * scale));
                        g.drawLine(20, (int) ((tick + (2 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (2 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (3 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (3 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (4 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (4 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (6 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (6 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (7 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (7 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (8 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (8 * unitSize)) * scale));
                        g.drawLine(20, (int) ((tick + (9 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (9 * unitSize)) * scale));
                    case 2:
                        g.drawLine(13, (int) ((tick + (5 * unitSize)) * scale), rulerWidth - 1, (int) ((tick + (5 * unitSize)) * scale));
                    case 1:
                        // The number is drawn at the left edge, one pixel above the interval line.
                        g.drawString(String.valueOf(majorTick), 1, ((int) (tick * scale)) - 1);
                    case 0:
                        g.drawLine(0, (int) (tick * scale), rulerWidth - 1, (int) (tick * scale));
                }

                tick += unitSize * 10;
                majorTick += tickMarksToDraw;
            }
        }
    }
}
