/*
 * Draws one page of a page sequence with Java2D in three forms: a full editing view with grid,
 * guides, columns, frame and markers, a simpler draft frame, and a print background. Page size,
 * margins and marker settings come from the parent, which must be a PageSequence2, and its
 * PageFormat2. This node adds the column layout, its own margins, the centre-line flag and an
 * optional decoration. When the format is spaced, page 1 is drawn as a spread: grid, columns and
 * guides are repeated to the right, shifted by the page width plus the sequence's content length.
 * paintPage and paintPageFrame scale by the zoom and restore the transform before returning, while
 * paintBackground draws in the caller's coordinates.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.MainApp;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

/**
 * Page node of kind PageNode.INSTANCE that holds column and margin settings; each painting method
 * reads the rest of the geometry from the parent sequence at call time.
 */
public class PageView extends BaseNode {

    /** Page Number font. */
    public static final Font pageNumberFont = new Font("Lucida Sans", Font.PLAIN, 18);
    /** Tip shown below cover pages. */
    public static final String coverTip = Messages2.get("Display.CoverTip");

    private boolean centerLine = false;
    private int columns = 1;
    /**
     * Lengths here are in whatever unit UnitUtils.parseLength returns, and must match the units of
     * the PageFormat2 values they are mixed with.
     */
    private double columnGap = UnitUtils.parseLength("10mm");
    /**
     * Instance field read once at construction, so zero when AppInfo reports marginless, else
     * 10mm; changing that setting later does not alter views that already exist.
     */
    private final double DEFAULT_MARGIN = AppInfo.isMarginless() ?
            0 : UnitUtils.parseLength("10mm");
    private double topMargin = DEFAULT_MARGIN;
    private double bottomMargin = DEFAULT_MARGIN;
    private double rightMargin = DEFAULT_MARGIN;
    private double leftMargin = DEFAULT_MARGIN;

    /**
     * Null means no background is drawn. setDecoration only keeps a filled drawer, but subclasses
     * can assign this field directly and bypass that check.
     */
    protected ShapeDrawer decoration;

    public PageView(final XmlElement parent) {
        super(parent);
    }

    public void setCenterLine(final boolean on) {
        centerLine = on;
    }
    public boolean isCenterLine() {
        return centerLine;
    }
    public int getColumns() {
        return columns;
    }
    /**
     * Stored unchecked. The width formulas divide by this count, and the column loops draw nothing
     * when it is zero or negative.
     */
    public void setColumns(final int columns) {
        this.columns = columns;
    }
    public double getColumnGap() {
        return columnGap;
    }
    public void setColumnGap(final double columnGap) {
        this.columnGap = columnGap;
    }
    public double getTopMargin() {
        return topMargin;
    }
    public double getBottomMargin() {
        return bottomMargin;
    }
    public double getLeftMargin() {
        return leftMargin;
    }
    public double getRightMargin() {
        return rightMargin;
    }
    public void setLeftMargin(final double value) {
        leftMargin = value;
    }
    public void setRightMargin(final double value) {
        rightMargin = value;
    }
    public void setTopMargin(final double value) {
        topMargin = value;
    }
    public void setBottomMargin(final double value) {
        bottomMargin = value;
    }
    public ShapeDrawer getDecoration() {
        return decoration;
    }
    /**
     * Only a non-null drawer whose isFilled is true is kept and reparented to this view; anything
     * else clears the field, so passing an unfilled drawer removes an existing decoration.
     */
    public void setDecoration(ShapeDrawer drawer) {
        if (drawer != null && drawer.isFilled()) {
            drawer.setParent(this);
            decoration = drawer;
        } else {
            decoration = null;
        }
    }

    @Override
    public PropertyContainer getKind() { return PageNode.INSTANCE; }

    /**
     * @return the width of one column on the page.
     */
    public double getColumnWidth() {
        // Page width minus both margins and the gaps between columns, split evenly. For example,
        // width 210, margins 10 and 10, two columns and gap 10 give (210 - 20 - 10) / 2 = 90.
        // Throws ClassCastException if the parent is not a PageSequence2.
        return (((PageSequence2)parent).getFormat().getPageWidth() -
                leftMargin - rightMargin - (columns -1) * columnGap) / columns;
    }

    /**
     * Paint the page view with all decorations.
     * @param g Graphics.
     * @param pageNumber 1- based page number.
     * @param zoom Zoom factor.
     * @param mode Drawing mode passed to the decoration.
     */
    public void paintPage(Graphics2D g, int pageNumber, double zoom, int mode) {
        // Transform and colour are saved so the end of the method can undo the zoom scale and the
        // colour changes made below.
        AffineTransform oldTrans = g.getTransform();
        Color oldColor = g.getColor();
        g.scale(zoom, zoom);
        // Stroke is min(1, 1/zoom) user units. At zoom 2 that is 0.5 units, one device pixel; at
        // zoom 0.5 it stays 1 unit, so lines are never wider than one device pixel.
        g.setStroke(new BasicStroke((float)Math.min(1, 1/zoom)));
        PageSequence2 sequence = ((PageSequence2)parent);
        PageFormat2 format = sequence.getFormat();
        // Used below as the horizontal distance between the two pages of a spaced page 1; the
        // second page starts at pageWidth + gap.
        double gap = sequence.getContentLength();
        double span = sequence.getSpan();
        // Horizontal start of the first column rectangle for this page; the left margin only
        // enters through the column width.
        double offset = sequence.getPageDepth(pageNumber);
        double pageWidth = format.getPageWidth();
        double pageHeight = format.getPageHeight();
        // Same formula as getColumnWidth, computed inline with the local page width.
        double columnWidth = (pageWidth - leftMargin - rightMargin
                - (columns -1) * columnGap) / columns;
        double columnHeight = pageHeight - topMargin - bottomMargin;
        // The decoration and the cut frame start at (-x, -y), left of and above the page origin,
        // so they cover the margin area around the page.
        double x = format.getSecondMargin(pageNumber);
        double y = format.getTopMargin();
        double cy = format.getContentHeight();

        // sequence background
        if (decoration != null) {
            // On a spaced page 1 the background spans the sequence's full extent instead of a
            // single content width.
            if (format.isSpaced() && pageNumber == 1) {
                double cx = sequence.getFullExtent();
                decoration.draw(g, new Rectangle2D.Double(-x, -y, cx, cy), mode);
            } else {
                double cx = format.getContentWidth();
                decoration.draw(g, new Rectangle2D.Double(-x, -y, cx, cy), mode);
            }
        }

        // grid
        if (Preferences.getBoolean("General.Grid_Y", false)) {
            g.setColor(new Color(Preferences.getInt("Display.GridColor",
                    MainApp.pinkColor.getRGB())));
            double gridStep = Preferences.getDouble("General.GridStep_Y",
                    UnitUtils.parseLength("5mm"));
            // Vertical grid lines start at 0 and stop before pageWidth. Width 210 with step 5
            // gives 42 lines, 0 to 205. The step must be positive or the loop never ends.
            for (double i = 0; i < pageWidth; i += gridStep) {
                g.draw(new Line2D.Double(i, 0, i, pageHeight));
            }
            if (format.isSpaced() && pageNumber == 1) {
                // Repeats the grid on the second page of the spread.
                double xx = pageWidth + gap;
                for (double i = 0; i < pageWidth; i += gridStep) {
                    g.draw(new Line2D.Double(xx + i, 0, xx + i, pageHeight));
                }
            }
        }
        if (Preferences.getBoolean("General.Grid_X", false)) {
            g.setColor(new Color(Preferences.getInt("Display.GridColor",
                    MainApp.pinkColor.getRGB())));
            double gridStep = Preferences.getDouble("General.GridStep_X",
                    UnitUtils.parseLength("5mm"));
            for (double i = 0; i < pageHeight; i += gridStep) {
                g.draw(new Line2D.Double(0, i, pageWidth, i));
            }
            if (format.isSpaced() && pageNumber == 1) {
                double xx = pageWidth + gap;
                for (double i = 0; i < pageHeight; i += gridStep) {
                    // Second-page horizontal lines run from pageWidth + gap to twice the page
                    // width plus gap.
                    g.draw(new Line2D.Double(xx, i, xx + pageWidth, i));
                }
            }
        }

        // helper lines
        if (Preferences.getBoolean("General.VerticalLine", false)) {
            g.setColor(new Color(Preferences.getInt("Display.LineColor",
                    MainApp.purpleColor.getRGB())));
            double xx = pageWidth / 2;
            g.draw(new Line2D.Double(xx, 0, xx, pageHeight));
            if (format.isSpaced() && pageNumber == 1) {
                xx = pageWidth + gap + pageWidth / 2;
                g.draw(new Line2D.Double(xx, 0, xx, pageHeight));
            }
        }
        if (Preferences.getBoolean("General.HorizontalLine", false)) {
            g.setColor(new Color(Preferences.getInt("Display.LineColor",
                    MainApp.purpleColor.getRGB())));
            double yy = pageHeight / 2;
            g.draw(new Line2D.Double(0, yy, pageWidth, yy));
            if (format.isSpaced() && pageNumber == 1) {
                // On the spread the second half of this line runs to the sequence span, not to a
                // computed page edge.
                g.draw(new Line2D.Double(pageWidth + gap, yy, span, yy));
            }
        }

        // column lines
        g.setColor(new Color(Preferences.getInt("Display.ColumnColor",
                MainApp.greenColor.getRGB())));
        // Each column is offset + i * (width + gap). With offset 0, width 90 and gap 10,
        // rectangles start at 0 and 100.
        for (int i = 0; i < columns; i++) {
            g.draw(new Rectangle2D.Double(offset + i * (columnWidth + columnGap),
                    topMargin, columnWidth, columnHeight));
        }
        if (format.isSpaced() && pageNumber == 1) {
            for (int i = 0; i < columns; i++) {
                g.draw(new Rectangle2D.Double(pageWidth + gap + offset + i * (columnWidth + columnGap),
                        topMargin, columnWidth, columnHeight));
            }
        }

        // center line
        if (centerLine) {
            // Drawn in the column colour still set on g, because no colour is set for the centre
            // line.
            double xx = pageWidth / 2;
            g.draw(new Line2D.Double(xx, 0, xx, pageHeight));
            if (format.isSpaced() && pageNumber == 1) {
                xx = pageWidth + gap + pageWidth / 2;
                g.draw(new Line2D.Double(xx, 0, xx, pageHeight));
            }
        }

        // page frame
        Color commonColor = new Color(Preferences.getInt("Display.PageColor",
                MainApp.blueColor.getRGB()));
        Color cutColor = new Color(Preferences.getInt("Display.BleedColor",
                MainApp.redColor.getRGB()));
        // Page outline in the page colour first; cutColor is switched in afterwards for the outer
        // frame.
        g.setColor(commonColor);
        if (format.isSpaced() && pageNumber == 1) {
            // front covers have a common bleed line
            g.draw(new Rectangle2D.Double(0, 0, span, pageHeight));
            // Outlines the strip between the two pages of the spread.
            g.draw(new Rectangle2D.Double(pageWidth, 0, gap, pageHeight));
            g.setColor(cutColor);
            // Cut frame starts at (-x, -y) like the decoration and spans the full extent of the
            // sequence.
            g.draw(new Rectangle2D.Double(-x, -y, sequence.getFullExtent(), cy));

            // tip text below covers
            if (sequence.getFillMode() == 1
                    && Preferences.getBoolean("Display.PageNumber", false)) {
                g.setColor(Color.GRAY);
                g.setFont(pageNumberFont);
                // The tip is centred across the whole spread width, with its baseline 24 units
                // below the page bottom.
                int textWidth = g.getFontMetrics().stringWidth(coverTip);
                g.drawString(coverTip,
                        (float)((span - textWidth)/2),
                        (float)pageHeight + 24);
            }
        } else {
            g.draw(new Rectangle2D.Double(0, 0, pageWidth, pageHeight));
            g.setColor(cutColor);
            g.draw(new Rectangle2D.Double(-x, -y,
                    format.getContentWidth(), cy));
            if (sequence.getFillMode() == 1
                    && Preferences.getBoolean("Display.PageNumber", false)) {
                g.setColor(Color.GRAY);
                g.setFont(pageNumberFont);
                // Page number is centred under one page. Width 210 and text width 10 put it at x =
                // 100.
                String label = String.valueOf(pageNumber);
                int textWidth = g.getFontMetrics().stringWidth(label);
                g.drawString(label, (float)((pageWidth - textWidth)/2),
                        (float)pageHeight + 24);
            }
        }

        // page markers
        if (format.isVisible()) {
            g.setColor(format.getColour());
            // Orientation 0 to 3 selects which pages of the sequence get markers; any other value
            // draws none. A one-page sequence gets markers only with orientation 0.
            switch (format.getOrientation()) {
                case 0:
                    // every page
                    paintMarkers(g, sequence, format, pageNumber);
                    break;
                case 1:
                    // all but the first page
                    if (pageNumber != 1) {
                        paintMarkers(g, sequence, format, pageNumber);
                    }
                    break;
                case 2:
                    // all but the last page
                    if (pageNumber != sequence.getPageCount()) {
                        paintMarkers(g, sequence, format, pageNumber);
                    }
                    break;
                case 3:
                    // all but the first and last page
                    if (pageNumber != 1 && pageNumber != sequence.getPageCount()) {
                        paintMarkers(g, sequence, format, pageNumber);
                    }
                    break;
                default:
                    break;
            }
        }
        // Restores the saved colour and transform so the caller's later drawing is unaffected by
        // the zoom.
        g.setColor(oldColor);
        g.setTransform(oldTrans);
    }

    // paint page markers (punch holes)
    private void paintMarkers(Graphics2D g, PageSequence2 parent,
            PageFormat2 format, int pageNumber) {
        // Draw mode 0 places markers in a vertical column at a side edge; any other mode places
        // them in a row along the top edge, centred on y = 0.
        if (format.getDrawMode() == 0) {
            // Odd pages put markers on the left edge and even pages on the right edge at
            // pageWidth, each shape centred on that edge by subtracting half the circle size.
            if (ValueConverter.isOdd(pageNumber)) {
                // odd, print on left hand side
                double shift = format.isSpaced() && pageNumber == 1 ?
                    Math.round(parent.getSpan() * 0.5) : 0;
                if (format.getShapeIndex() == 0) {
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        // Rounded rectangle circleSize wide and lineWidth high, with corner arcs
                        // equal to lineWidth.
                        drawShape(g, format, new RoundRectangle2D.Double(shift
                                        - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth(),
                                format.getLineWidth(), format.getLineWidth()));
                    }
                } else if (format.getShapeIndex() == 1) {
                    // rectangular shape
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        drawShape(g, format, new Rectangle2D.Double(shift
                                        - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth()));
                    }
                } else {
                    // default to circular shape
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        drawShape(g, format, new Ellipse2D.Double(shift
                                        - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth()));
                    }
                }
            } else {
                // even, print on right hand side
                if (format.getShapeIndex() == 0) {
                    // rounded rect shape
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        // Even-page copies of the three shapes above, centred on the right edge
                        // instead of the shifted left edge.
                        drawShape(g, format, new RoundRectangle2D.Double(
                                format.getPageWidth() - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth(),
                                format.getLineWidth(), format.getLineWidth()));
                    }
                } else if (format.getShapeIndex() == 1) {
                    // rectangular shape
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        drawShape(g, format, new Rectangle2D.Double(
                                format.getPageWidth() - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth()));
                    }
                } else {
                    // default to circular shape
                    for (double i = (format.getWireLength() - format.getLineWidth())/2;
                            i < format.getPageHeight() - format.getLineWidth();
                            i += format.getWireLength()) {
                        drawShape(g, format, new Ellipse2D.Double(
                                format.getPageWidth() - format.getCircleSize()/2, i,
                                format.getCircleSize(), format.getLineWidth()));
                    }
                }
            }
        } else {
            // On a spaced page 1 the row runs across the whole span, otherwise across one page
            // width.
            double endMarker = format.isSpaced() && pageNumber == 1 ?
                    parent.getSpan() : format.getPageWidth();
            if (format.getShapeIndex() == 0) {
                // rounded rect shape
                for (double i = (format.getWireLength() - format.getLineWidth())/2;
                        i < endMarker - format.getLineWidth();
                        i += format.getWireLength()) {
                    // In the row layout width and height are swapped: each marker is lineWidth
                    // wide and circleSize high, centred vertically on the top edge.
                    drawShape(g, format, new RoundRectangle2D.Double(i,
                            -format.getCircleSize()/2, format.getLineWidth(),
                            format.getCircleSize(), format.getLineWidth(),
                            format.getLineWidth()));
                }
            } else if (format.getShapeIndex() == 1) {
                // rectangular shape
                for (double i = (format.getWireLength() - format.getLineWidth())/2;
                        i < endMarker - format.getLineWidth();
                        i += format.getWireLength()) {
                    drawShape(g, format, new Rectangle2D.Double(i,
                            -format.getCircleSize()/2, format.getLineWidth(),
                            format.getCircleSize()));
                }
            } else {
                // default to circular shape
                for (double i = (format.getWireLength() - format.getLineWidth())/2;
                        i < endMarker - format.getLineWidth();
                        i += format.getWireLength()) {
                    drawShape(g, format, new Ellipse2D.Double(i,
                            -format.getCircleSize()/2, format.getLineWidth(),
                            format.getCircleSize()));
                }
            }
        }
    }

    // draw or fill marker shape according to selected dash style
    private void drawShape(Graphics2D g, PageFormat2 format, Shape shape) {
        // Dash style 0 outlines the marker; any other value fills it.
        if (format.getDashStyle() == 0) {
            g.draw(shape);
        } else {
            g.fill(shape);
        }
    }

    /**
     * Paint the frame of the page for a draft display.
     * @param g Graphics.
     * @param pageNumber 1-based page number.
     * @param zoom Zoom factor.
     */
    public void paintPageFrame(Graphics2D g, int pageNumber, double zoom) {
        // Only the transform is restored at the end, so the graphics colour is left at the page
        // colour after this call.
        AffineTransform oldTrans = g.getTransform();
        g.scale(zoom, zoom);
        g.setStroke(new BasicStroke((float)Math.min(1, 1/zoom)));
        PageSequence2 sequence = ((PageSequence2)parent);
        PageFormat2 format = sequence.getFormat();
        // Same gap, span, offset and column geometry as in paintPage.
        double gap = sequence.getContentLength();
        double span = sequence.getSpan();
        double pageWidth = format.getPageWidth();
        double pageHeight = format.getPageHeight();
        double offset = sequence.getPageDepth(pageNumber);
        double columnWidth = (pageWidth - leftMargin - rightMargin
                - (columns -1) * columnGap) / columns;
        double columnHeight = pageHeight - topMargin - bottomMargin;

        // sequence background
        if (decoration != null) {
            if (format.isSpaced() && pageNumber == 1) {
                // Unlike paintPage, the draft background covers only the page or spread from the
                // origin, not the margin area, and always uses drawing mode 0.
                decoration.draw(g, new Rectangle2D.Double(0, 0, span, pageHeight),
                        0);
            } else {
                decoration.draw(g, new Rectangle2D.Double(0, 0,
                        pageWidth, pageHeight), 0);
            }
        }

        // column lines
        g.setColor(new Color(Preferences.getInt("Display.ColumnColor",
                MainApp.greenColor.getRGB())));
        // Column rectangles are placed exactly as in paintPage.
        for (int i = 0; i < columns; i++) {
            g.draw(new Rectangle2D.Double(offset + i * (columnWidth + columnGap),
                    topMargin, columnWidth, columnHeight));
        }
        if (format.isSpaced() && pageNumber == 1) {
            for (int i = 0; i < columns; i++) {
                g.draw(new Rectangle2D.Double(pageWidth + gap + offset + i * (columnWidth + columnGap),
                        topMargin, columnWidth, columnHeight));
            }
        }

        // page frame
        g.setColor(new Color(Preferences.getInt("Display.PageColor",
                MainApp.blueColor.getRGB())));
        // In the draft frame the centre line is drawn in the page colour and only on the first
        // page of a spread.
        if (centerLine) {
            double xx = pageWidth / 2;
            g.draw(new Line2D.Double(xx, 0, xx, pageHeight));
        }
        if (format.isSpaced() && pageNumber == 1) {
            g.draw(new Rectangle2D.Double(0, 0, span, pageHeight));
            g.draw(new Rectangle2D.Double(pageWidth, 0, gap, pageHeight));
        } else {
            g.draw(new Rectangle2D.Double(0, 0, pageWidth, pageHeight));
        }
        g.setTransform(oldTrans);
    }

    /**
     * Paint the page background according to application settings.
     * @param g Graphics.
     * @param pageNumber 1-based page number.
     */
    public void paintBackground(Graphics2D g, int pageNumber) {
        // No zoom is applied here, so the caller's transform sets the scale. Drawing happens only
        // when the Print.Background preference, true by default, is on and a decoration exists.
        PageSequence2 sequence = ((PageSequence2)parent);
        PageFormat2 format = sequence.getFormat();
        if (Preferences.getBoolean("Print.Background", true)
                && decoration != null) {
            // Uses the larger of the two side margins instead of a per-page margin, so odd and
            // even pages get the same left offset.
            double x = Math.max(format.getLeftMargin(), format.getRightMargin());
            double y = format.getTopMargin();
            double cy = format.getContentHeight();
            if (format.isSpaced() && pageNumber == 1) {
                double cx = sequence.getFullExtent();
                // Calls the two-argument draw, without the drawing mode used on screen.
                decoration.draw(g, new Rectangle2D.Double(-x, -y, cx, cy));
            } else {
                // Width is the content width plus the offset x, so the background reaches from -x
                // to the content width.
                double cx = format.getContentWidth() + x;
                decoration.draw(g, new Rectangle2D.Double(-x, -y, cx, cy));
            }
        }
    }
}
