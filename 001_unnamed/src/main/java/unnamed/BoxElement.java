/*
 * Abstract page box that paints its layers and a run of styled text items from its parent Article
 * onto a Graphics2D, and works out where text may flow inside it. The layers are a placeholder
 * fill, an image, content, shadow and outline. paint and paintHighlight both save the graphics
 * state, apply alpha and rotation, draw the layers in a fixed order and then restore the saved
 * state. Text is grouped into runs of one style, so glyphs and decoration bars are drawn once per
 * run. Text flow uses free spans per scanline: computeScanlines turns a polygon into spans,
 * computeSegments subtracts the spans of overlapping linked boxes, and getSegmentsBetween
 * intersects the rows one text line covers. Other methods convert page points to box-local ones,
 * snap points to columns and grid, and keep the content image placed, rotated and scaled.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.MainApp;

/**
 * Subclasses supply the geometry (shape, outline shape, pivot, reference point), the free text
 * spans per scanline and the background and foreground marks. This class keeps the shared state
 * and the drawing, flow and snapping logic built on them.
 */
public abstract class BoxElement extends BaseNode {

    /**
     * Used only to report out-of-range rows in getSegmentsBetween.
     */
    private static final Logger LOG = LoggerFactory.getLogger(BoxElement.class);
    /**
     * Fill for a box that has no text, image drawer or content while fill is enabled.
     * TEXT_FILL_COLOR is used instead for a still-empty text box.
     */
    public static final Color SHAPE_FILL_COLOR = new Color(245, 250, 255);
    public static final Color TEXT_FILL_COLOR = new Color(255, 255, 245);
    /**
     * Looked up once when the class loads. drawTipText shows imageBoxTip or textBoxTip together
     * with boxTip.
     */
    private static final String imageBoxTip = Messages2.get("Display.ImageBoxTip");
    private static final String textBoxTip = Messages2.get("Display.TextBoxTip");
    private static final String boxTip = Messages2.get("Display.BoxTip");
    public static final Font DEFAULT_FONT = new Font("Lucida Sans", Font.PLAIN, 16);
    /**
     * Static, so setOverflowVisible changes it for every box at once. It starts from a preference
     * that defaults to true and gates the red overflow marker in paint.
     */
    public static boolean overflowVisible = Preferences.getBoolean("Display.SetOverflowVisible", true);
    /**
     * Static switch, shared by all boxes, for the coloured resolution-warning dot that paint draws
     * on bitmap content. It defaults to true.
     */
    public static boolean scaleWarning = Preferences.getBoolean("Image.ScaleWarning", true);

    /**
     * Index handed to the page sequence for page origin lookups. overlapsWith and findOverlapping
     * never pair boxes whose column differs.
     */
    protected int column = 0;
    protected int row = 0;
    /**
     * Read by snapToGrid: 1 turns off x snapping, 2 turns off y snapping, and 3 turns off snapping
     * entirely.
     */
    protected int snapMode = 0;
    protected int mode = 0;
    /**
     * Extra text rotation applied about the origin after the box rotation, in paint,
     * paintHighlight and indexAtPoint.
     */
    protected double textRotation = 0;
    protected boolean hasText = true;
    /**
     * Radians. Drawing rotates by the negative of this value about the pivot, and toLocal rotates
     * by the positive value to undo it.
     */
    protected double rotation = 0;
    /**
     * Outline placement used by getMaxX and getMinX: 2 grows the bounds by the full line width on
     * each side, 0 by half of it, and any other value leaves them unchanged.
     */
    protected int anchor = 1;
    /**
     * Any non-zero value lets findOverlapping treat this box as an obstacle for others. A value of
     * 2 also clips content to clipShape in paintHighlight and skips refreshLinks after content
     * changes.
     */
    protected int linkMode = 0;
    protected double offsetX = 0;
    protected double offsetY = 0;
    protected double textAngle = 0.0;
    protected double scaleFactor = 0.0;
    protected int groupId = 0;
    /**
     * Initial value comes from the application's fill setting when the box is constructed.
     */
    protected boolean enabled = AppInfo.isFillEnabled();
    /**
     * Scale mode handed to new content that reports isFixed(). setContent refreshes it from the
     * outgoing content whenever that content's scale mode is non-zero.
     */
    protected int defaultAnchor = 2;
    protected boolean visible = true;
    /**
     * A value of 0 means no alpha composite is installed. Values 1 to 8 choose a Porter-Duff rule
     * through toCompositeRule, which is combined with alpha.
     */
    private int alphaMode = 0;
    private float alpha = 1.0f;
    /**
     * Article holding inline items that refer to this box. isOwnerFirst searches it.
     */
    protected Article container;
    protected StrokeStyle outline;
    protected LineRule shadow;
    protected ShapeDrawer image;
    protected Document3 content;
    protected DropShadow overlay;
    protected MaskImage textStyle;
    /**
     * Extra clip used only by paintHighlight when linkMode is 2.
     */
    protected Shape clipShape;
    /**
     * Half-open range [startIndex, endIndex) of the item list's elements that this box lays out
     * and draws. An empty range draws no text and makes indexAtPoint return -1.
     */
    public int startIndex;
    public int endIndex;
    /**
     * One list of Anchor spans per integer scanline, where the row index is y - startY. It is
     * filled by updateSegments or computeSegments and read by getSegmentsBetween.
     */
    public ArrayList globalSegments;
    protected double left;
    protected double right;
    protected double top;
    protected double bottom;
    protected double centerX;
    protected double unusedL;
    /**
     * Scanline range [startY, endY) stepped by 1 in computeSegments. startY is also the base for
     * row indexes in getSegmentsBetween.
     */
    protected double startY;
    protected double endY;
    /**
     * Vertical range outside of which this box, acting as an anchor, is skipped for a scanline in
     * computeSegments.
     */
    protected double lowerBound;
    protected double upperBound;
    /**
     * A value of 0 selects the grey frame colour and allows the empty text-box fill. Any other
     * value selects blue, and a value of exactly 1 makes paint call drawForeground instead of
     * drawBackground.
     */
    public int highlighted = 0;
    /**
     * Kept equal to column by setColumn. snapToGrid uses it as the page index and skips snapping
     * when it is 0.
     */
    protected int columnIndex;
    public static final Comparator X_ORDER = new ByDistanceComparator();
    public static final Comparator Y_ORDER = new ByIndexAscComparator();
    public static final Comparator XY_ORDER = new ByIndexDescComparator();
    /**
     * Used to order polygon points before the scanline sweep in computeScanlines.
     */
    public static final Comparator YX_ORDER = new PointYComparator();

    public BoxElement(XmlElement parent) {
        super(parent);
    }

    @Override
    public XmlElement copy() {
        // Builds a fresh node of the same kind with the same attributes, then deep-copies the
        // image drawer, text style and content so the copy does not share them. Outline, shadow
        // and overlay are not set here.
        BoxElement node = (BoxElement) getKind().wrapElement(null);
        node.setAttributes(getAttributes());
        if (image != null) {
            node.setImage((ShapeDrawer) image.copy());
        }
        if (textStyle != null) {
            node.setTextStyle((MaskImage) textStyle.copy());
        }
        if (content != null) {
            node.setContent((Document3) content.copy());
        }
        return node;
    }

    /**
     * Static, so every box changes together. A repaint is needed before the change is seen.
     */
    public static void setOverflowVisible(boolean visible) {
        BoxElement.overflowVisible = visible;
    }

    public static void setScaleWarning(boolean value) {
        BoxElement.scaleWarning = value;
    }

    /**
     * Casts the parent, so a parent of another type throws ClassCastException. getSiblings relies
     * on the same cast.
     */
    public Article getItemList() {
        return (Article) parent;
    }

    /**
     * Returns null for a detached box. The coordinate, index and grid helpers below assume a table
     * is present.
     */
    public Document2 getTable() {
        return parent == null ? null : (Document2) parent.getParent();
    }

    /**
     * Decides whether an inline box that refers to this box sits among the first lineCount items
     * of the container, scanning only the shorter side. For example, with 10 items and lineCount 7
     * it checks items 7 to 9: a match there gives false, and no match gives true. With no
     * container the answer is true.
     */
    public boolean isOwnerFirst() {
        if (container != null) {
            int n = container.getItemCount();

            if (container.lineCount > n / 2) {
                for (int i = container.lineCount; i < n; i++) {
                    Element2 e1 = container.getItem(i);

                    if (e1 instanceof InlineBoxElement && ((InlineBoxElement) e1).getBox().getContent() == this) {
                        return false;
                    }
                }
                return true;
            } else {
                for (int i = 0; i < container.lineCount; i++) {
                    Element2 e1 = container.getItem(i);

                    if (e1 instanceof InlineBoxElement && ((InlineBoxElement) e1).getBox().getContent() == this) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public Article getContainer() {
        return container;
    }

    public void setContainer(Article container) {
        this.container = container;
    }

    /**
     * The column is used as a page index into the page sequence. getYCoordinate works the same way
     * for the top edge.
     */
    public double getXCoordinate(int column) {
        return getTable().getPageSequence().getPageLeft(column);
    }

    public double getYCoordinate(int column) {
        return getTable().getPageSequence().getPageTop(column);
    }

    public int findIndex(double x, double y) {
        return getTable().getPageSequence().findPageIndex(x, y);
    }

    public PageSequence2 getGrid() {
        return getTable().getPageSequence();
    }

    public ArrayList getSiblings() {
        return ((Article) parent).getBoxes();
    }

    public boolean hasContainer() {
        return container != null;
    }

    /**
     * Routes a parsed child to the matching setter by its runtime type. Children of any other type
     * are silently ignored.
     */
    @Override
    public void addChild(XmlElement child) {
        if (child instanceof Document3) {
            setContent((Document3) child);
        } else if (child instanceof StrokeStyle) {
            setOutline((StrokeStyle) child);
        } else if (child instanceof LineRule) {
            setShadow((LineRule) child);
        } else if (child instanceof DropShadow) {
            setOverlay((DropShadow) child);
        } else if (child instanceof MaskImage) {
            setTextStyle((MaskImage) child);
        }
    }

    /**
     * Maps a stored mode number to an AlphaComposite rule: 1 to 8 cover SRC_OVER through CLEAR,
     * and any other value, including 0, falls back to SRC_OVER.
     */
    public static int toCompositeRule(int ruleValue) {
        switch (ruleValue) {
            case 1:
                return AlphaComposite.SRC_OVER;
            case 2:
                return AlphaComposite.SRC;
            case 3:
                return AlphaComposite.SRC_IN;
            case 4:
                return AlphaComposite.SRC_OUT;
            case 5:
                return AlphaComposite.DST_IN;
            case 6:
                return AlphaComposite.DST_OVER;
            case 7:
                return AlphaComposite.DST_OUT;
            case 8:
                return AlphaComposite.CLEAR;
        }
        return AlphaComposite.SRC_OVER;
    }

    /**
     * Preview drawing with colour mode 0: no tip text, no scale warning and no cursor or caret,
     * and content goes through drawScaled.
     */
    public final void draw(Graphics2D g2, double zoom) {
        paint(g2, zoom, 0, true);
    }

    /**
     * Editing view: tip text, scale warning, cursor and caret may all be drawn, and content goes
     * through drawClipped.
     */
    public final void drawScaled(Graphics2D g2, double zoom, int colorMode) {
        paint(g2, zoom, colorMode, false);
    }

    /**
     * Called while g2 is already scaled by zoom and clipped to the shape, so the box coordinates
     * are used directly. Text is centred horizontally as left + (width - textWidth) / 2.
     */
    private void drawTipText(Graphics2D g2, String text) {
        g2.setFont(DEFAULT_FONT);
        g2.setColor(Color.BLACK);
        g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);

        int size = DEFAULT_FONT.getSize();
        // Two lines need more than 2 × 16 + 5 = 37 units of height with the 16 pt default font.
        if ((bottom - top) > 2 * size + 5) { // text and boxTip can be displayed in 2 lines
            Rectangle2D r = g2.getFontMetrics().getStringBounds(text, g2);
            Rectangle2D r2 = g2.getFontMetrics().getStringBounds(boxTip, g2);
            // Example: top 0 and bottom 100 give y = round((100 - 8) / 2) = 46 for the first line,
            // and the boxTip line goes at 46 + 16 + 5 = 67.
            int y = (int) Math.round(top + ((bottom - top) - DEFAULT_FONT.getSize() / 2f) / 2);
            g2.drawString(text, (int) Math.round(left + ((right - left) - r.getWidth()) / 2), y);
            g2.drawString(boxTip,
                    (int) Math.round(left + ((right - left) - r2.getWidth()) / 2),
                    y + DEFAULT_FONT.getSize() + 5);
        } else { // no room, text and boxTip are concatenated
            Rectangle2D r = g2.getFontMetrics().getStringBounds(text + " " + boxTip, g2);
            // Single line: top 0 and bottom 30 give y = round((30 + 8) / 2) = 19, about half a
            // font size below the centre.
            int y = (int) Math.round(top + ((bottom - top) + DEFAULT_FONT.getSize() / 2f) / 2);
            g2.drawString(text + " " + boxTip, (int) Math.round(left + ((right - left) - r.getWidth()) / 2), y);
        }

        // Sets fractional metrics back to on rather than to whatever value was there before the
        // call.
        g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
    }

    /**
     * Draws the box in device space. Each layer scales by zoom from af1, the transform after the
     * box rotation, and resets to af1 afterwards. Layers go in this order: empty-box placeholder,
     * text-box fill, type-1 overlay shadow, image drawer, clipped content with type 2 or 3 shadow
     * and scale warning, shadow, outline, foreground or background frame, then text, cursor and
     * overflow marker. Stroke, paint, transform and composite are saved first and restored at the
     * end.
     */
    public final void paint(Graphics2D g2, double zoom, int colorMode, boolean isPreview) {
        Stroke st = g2.getStroke();
        Paint paint = g2.getPaint();
        AffineTransform af = g2.getTransform();
        Composite composite = g2.getComposite();

        // The frame colour is grey normally and blue when the box is highlighted. It is also used
        // for the cross on an empty box.
        Color FILL_COLOR = highlighted == 0 ? Color.GRAY : Color.BLUE;
        // Keeps the frame at most one device pixel wide: at zoom 4 the width is 0.25 user units
        // (one pixel after scaling), and at zoom 0.5 it is 1.0.
        Stroke stroke1 = new BasicStroke((float) Math.min(1.0, 1.0 / zoom));
        Shape shape = getShape();
        // af1 is the base transform that every layer returns to. It equals af unless the box is
        // rotated.
        AffineTransform af1 = af;

        AlphaComposite alphaComp = null;

        // With alphaMode 0 no composite is set, and alphaComp stays null, so the re-apply steps
        // below do nothing.
        if (alphaMode > 0) {
            alphaComp = AlphaComposite.getInstance(toCompositeRule(alphaMode), alpha);
            g2.setComposite(alphaComp);
        }

        // set box rotation
        if (rotation != 0) {
            // The pivot is given in box coordinates, so it is multiplied by zoom because the
            // rotation is applied before any zoom scaling.
            g2.rotate(-rotation, getPivotX() * zoom, getPivotY() * zoom);
            af1 = g2.getTransform();
        }

        // Draw box shape
        if (!hasText && image == null && content == null) {
            // The placeholder uses the saved composite, so alpha does not fade it. The alpha
            // composite is put back once the placeholder is done.
            g2.setComposite(composite);

            g2.scale(zoom, zoom);

            // clip on box shape
            Shape clipSave = g2.getClip();
            g2.clip(shape);

            // With fill enabled the box gets a pale fill and an optional tip. Otherwise two
            // diagonals mark it as empty.
            if (AppInfo.isFillEnabled()) {
                g2.setColor(SHAPE_FILL_COLOR);
                g2.fill(shape);
                if (!isPreview && Preferences.getBoolean("Display.SetTipVisible", false)) {
                    drawTipText(g2, imageBoxTip);
                }
            } else {
                g2.setColor(FILL_COLOR);
                g2.draw(new Line2D.Double(left, top, right, bottom));
                g2.draw(new Line2D.Double(right, top, left, bottom));
            }

            // The clip has to be restored before the transform, because the clip was set in the
            // scaled, rotated space.
            g2.setClip(clipSave);

            g2.setTransform(af1);
            if (alphaComp != null) {
                g2.setComposite(alphaComp);
            }
        }

        // Fills an untouched text box: fill enabled, item-list level not 7, fewer than 2 items,
        // not highlighted, and no image drawer or content.
        if (AppInfo.isFillEnabled() && hasText && getItemList().getLevel() != 7
                && getItemList().getItemCount() < 2 && highlighted == 0
                && image == null && content == null) {
            g2.setComposite(composite);

            g2.scale(zoom, zoom);

            // clip on box shape
            Shape clipSave = g2.getClip();
            g2.clip(shape);

            g2.setColor(TEXT_FILL_COLOR);
            g2.fill(shape);

            if (!isPreview && Preferences.getBoolean("Display.SetTipVisible", false)) {
                drawTipText(g2, textBoxTip);
            }

            g2.setClip(clipSave);

            g2.setTransform(af1);
            if (alphaComp != null) {
                g2.setComposite(alphaComp);
            }
        }

        // Overlay type 1 draws its shadow under the image and content, offset to the box's
        // top-left corner. Types 2 and 3 are drawn later inside the content clip.
        if (overlay != null && overlay.getType() == 1) {
            g2.scale(zoom, zoom);
            g2.translate(left, top);
            overlay.drawShadow(g2);
            g2.translate(-left, -top);
            g2.setTransform(af1);
        }
        if (image != null) {
            g2.scale(zoom, zoom);
            image.draw(g2, shape, colorMode);
            g2.setTransform(af1);
        }
        // Content is clipped to the box shape and drawn relative to the box's top-left corner. It
        // is translated back before the clip and transform are restored.
        if (content != null) {
            g2.scale(zoom, zoom);

            Shape clipSave = g2.getClip();
            g2.clip(shape);

            g2.translate(left, top);

            if (overlay != null && (overlay.getType() == 2
                    || overlay.getType() == 3)) {
                overlay.drawShadow(g2);
            }
            // Preview uses drawScaled and the editing view uses drawClipped. Both receive the
            // shape and the text style used as a mask.
            if (isPreview) {
                content.drawScaled(g2, zoom, shape, textStyle);
            } else {
                content.drawClipped(g2, zoom, shape, textStyle);
            }

            g2.translate(-left, -top);

            g2.setClip(clipSave);
            g2.setTransform(af1);

            //Image warning
            int resolution = Preferences.getInt("Image.Resolution", 300);
            if (!isPreview && scaleWarning && content instanceof BitmapImage) {
                double scale = Math.max(content.getScaleX(), content.getScaleY());

                // With 300 dpi the warning starts above a scale of 72/300 = 0.24. It turns orange
                // above 108/300 = 0.36 and red above 144/300 = 0.48. Otherwise it is yellow.
                if (scale > 72.0f / resolution) {

                    // Dot size is 20 × zoom passed through clamp with bounds 2 and 20. The dot is
                    // drawn unscaled, after the transform reset, so the size is in device pixels.
                    int penWidth = (int) ValueConverter.clamp(2.0, 20 * zoom, 20);
                    // Places the dot inside the box's top-right corner, 5 pixels in from the right
                    // edge and 6 down from the top.
                    int x = (int) (zoom * right - 5 - penWidth );
                    int y = (int) (zoom * top + 6);

                    // White oval
                    g2.setColor(Color.WHITE);
                    // The white disc is 2 pixels wider on each side than the coloured disc drawn
                    // over it, which leaves a white ring around the colour.
                    g2.fillOval(x - 1, y - 1, penWidth + 2, penWidth + 2);

                    // Warning oval, colored by scale
                    if (scale > 144.0f / resolution) {
                        g2.setColor(Color.RED);
                    } else if (scale > 108.0f / resolution) {
                        g2.setColor(Color.ORANGE);
                    } else {
                        g2.setColor(Color.YELLOW);
                    }

                    g2.fillOval(x + 1, y + 1, penWidth - 2, penWidth - 2);
                }
            }
        }
        // The shadow and outline go above the content so they are not covered by the image.
        if (shadow != null) {
            g2.scale(zoom, zoom);
            shadow.drawIndexed(g2, shape, colorMode);
            g2.setTransform(af1);
        }
        if (outline != null) {
            g2.scale(zoom, zoom);
            outline.drawWithPattern(g2, getOutlineShape(), colorMode);
            g2.setTransform(af1);
        }
        // The frame is drawn with the saved composite, the frame colour and the thin
        // zoom-independent stroke, so alpha never fades it.
        g2.setComposite(composite);
        g2.setPaint(FILL_COLOR);
        g2.setStroke(stroke1);

        // Only a highlighted value of exactly 1 selects the foreground variant. Every other value,
        // including 2, draws the background variant.
        if (highlighted == 1) {
            drawForeground(g2, zoom);
        } else {
            drawBackground(g2, zoom);
        }

        if (alphaComp != null) {
            g2.setComposite(alphaComp);
        }

        // Draw text
        if (hasText) {
            // set text header rotation
            if (textRotation != 0) {
                // Rotates about the current origin, not the pivot, on top of the box rotation
                // already applied.
                g2.rotate(-textRotation);
            }

            Article article = getItemList();
            TextSelection cursor = article.getCursor();

            // A non-XOR selection is painted before the text so the glyphs stay on top. An XOR
            // selection is painted after the text, further down.
            if (!isPreview && !cursor.isXorSelection()) {
                cursor.paintSelection(g2, this, zoom);
            }

            TextStyle tstyle;
            FontRenderContext frc = g2.getFontRenderContext();
            GlyphVector gv;
            Point2D.Double gp[];
            char ch[];
            FontHelper mapping;
            Element2 e;
            Rectangle2D.Double rSup = null;
            Rectangle2D.Double rsub = null;
            Rectangle2D.Double ruSpr = null;
            double ySup = 0.0;
            double ySub = 0.0;
            double yuSpr = 0.0;
            // nbc counts glyph slots in the current style run: one per breakable item, plus one
            // more for an item with flag eight, which adds a '-' glyph. The glyph arrays are sized
            // from it.
            int nbc = 0;
            int start = startIndex;
            TextStyle style = null;
            // Walks the items and flushes a run each time the TextStyle object changes, compared
            // by reference. The last run is flushed after the loop. rSup is a background bar,
            // ruSpr a bar below the baseline and rsub a bar above it, and each is grown across
            // items on one baseline.
            for (int i = startIndex; i < endIndex; i++) {
                e = article.getItem(i);
                tstyle = e.getStyle();
                // On a style change the old run's background bar is filled first, then the old
                // run's glyphs are drawn over it, then its two line bars, all in the old style.
                if (tstyle != style) {
                    // If the new style also has a background, a zero-width bar restarts where the
                    // old one ended, using the new style's size. Otherwise the bar is dropped.
                    if (rSup != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getBackground(), colorMode));
                        g2.fill(rSup);
                        if (tstyle.isBreakBefore()) {
                            rSup.x += rSup.getWidth();
                            rSup.y = (e.getYPos() - tstyle.getEffectiveSize() * 0.9f) * zoom;
                            rSup.width = 0;
                            rSup.height = tstyle.getEffectiveSize() * 1.2f * zoom;
                            ySup = e.getYPos();
                        } else {
                            rSup = null;
                        }
                    } else if (tstyle.isBreakBefore()) {
                        rSup = new Rectangle2D.Double(
                                e.getXPos() * zoom,
                                (e.getYPos() - tstyle.getEffectiveSize() * 0.9f) * zoom,
                                0,
                                tstyle.getEffectiveSize() * 1.2f * zoom);
                        ySup = e.getYPos();
                    }

                    // Flushes the previous run's items [start, i). style is still the old run's
                    // style here, and it is replaced only at the end of this block.
                    if (style != null) {
                        mapping = style.getTabStops();
                        Font font = style.getFont().deriveFont((float) (style.getFont().getSize2D() * zoom));

                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));

                        // On macOS each character is drawn with drawString at its own position.
                        // Elsewhere all breakable characters of the run go into one GlyphVector
                        // with explicit glyph positions.
                        if (SystemUtils.IS_OS_MAC_OSX) {
                            g2.setFont(font);

                            for (int j = start; j < i; j++) {
                                Element2 item = article.getItem(j);
                                if (item.isBreakable()) {
                                    g2.drawString(String.valueOf(mapping.mapChar(item.getCode())),
                                            (float) (item.getXPos() * zoom),
                                            (float) (item.getYPos() * zoom));

                                    if (item.isFlagEight()) {
                                        g2.drawString(String.valueOf(mapping.mapChar('-')),
                                                (float) (item.getSpacing() * zoom),
                                                (float) (item.getYPos() * zoom));
                                    }
                                } else {
                                    item.draw(g2, zoom, colorMode);
                                }
                            }
                        } else {
                            // Both passes must visit breakable and flag-eight items exactly as the
                            // counting step did, or n would overrun the nbc-sized arrays.
                            ch = new char[nbc];
                            gp = new Point2D.Double[nbc];
                            int n = 0;

                            for (int j = start; j < i; j++) {
                                Element2 item = article.getItem(j);
                                if (item.isBreakable()) {
                                    ch[n] = mapping.mapChar(item.getCode());
                                    gp[n++] = new Point2D.Double(item.getXPos() * zoom, item.getYPos() * zoom);

                                    if (item.isFlagEight()) {
                                        ch[n] = mapping.mapChar('-');
                                        gp[n++] = new Point2D.Double(item.getSpacing() * zoom, item.getYPos() * zoom);
                                    }
                                } else {
                                    item.draw(g2, zoom, colorMode);
                                }
                            }

                            // Glyph positions are set one by one from gp, so the font's own
                            // advances are ignored and each item's stored position is used as is.
                            gv = font.createGlyphVector(frc, ch);

                            for (int g = 0; g < nbc; g++) {
                                gv.setGlyphPosition(g, gp[g]);
                            }

                            g2.drawGlyphVector(gv, 0, 0);
                        }
                        // Resets the slot count for the run that starts at i. The current item is
                        // counted below.
                        nbc = 0;
                    }

                    // The lower bar sits 0.1 × size below the baseline and is 0.08 × size thick.
                    // It is filled in the old style's text colour.
                    if (ruSpr != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                        g2.fill(ruSpr);
                        if (tstyle.isUnderlined()) {
                            ruSpr.x += ruSpr.getWidth();
                            ruSpr.y = (e.getYPos() + tstyle.getEffectiveSize() * 0.1f) * zoom;
                            ruSpr.width = 0;
                            ruSpr.height = tstyle.getEffectiveSize() * 0.08f * zoom;
                            yuSpr = e.getYPos();
                        } else {
                            ruSpr = null;
                        }
                    } else if (tstyle.isUnderlined()) {
                        ruSpr = new Rectangle2D.Double(
                                e.getXPos() * zoom,
                                (e.getYPos() + tstyle.getEffectiveSize() * 0.1f) * zoom,
                                0,
                                tstyle.getEffectiveSize() * .08f * zoom);
                        yuSpr = e.getYPos();
                    }

                    // The upper bar sits 0.25 × size above the baseline and is 0.08 × size thick.
                    // It restarts or is dropped the same way as the other two bars.
                    if (rsub != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                        g2.fill(rsub);
                        if (tstyle.isOutlined()) {
                            rsub.x += rsub.getWidth();
                            rsub.y = (e.getYPos() - tstyle.getEffectiveSize() * 0.25f) * zoom;
                            rsub.width = 0;
                            rsub.height = tstyle.getEffectiveSize() * 0.08f * zoom;
                            ySub = e.getYPos();
                        } else {
                            rsub = null;
                        }
                    } else if (tstyle.isOutlined()) {
                        rsub = new Rectangle2D.Double(
                                e.getXPos() * zoom,
                                (e.getYPos() - tstyle.getEffectiveSize() * 0.25f) * zoom,
                                0,
                                tstyle.getEffectiveSize() * .08f * zoom);
                        ySub = e.getYPos();
                    }

                    start = i;
                    style = tstyle;
                }

                // Counts the current item into the run that is now open, after any flush above.
                if (e.isBreakable()) {
                    nbc++;
                    if (e.isFlagEight()) {
                        nbc++;
                    }
                }

                // Items of type 1 neither grow nor break a bar.
                if (rSup != null && e.getType() != 1) {
                    // On the same baseline, and without flag one, the bar grows to the item's
                    // right edge, computed as x + ascent + height. Otherwise the bar built so far
                    // is filled and a new one starts at this item.
                    if (!e.isFlagOne() && ySup == e.getYPos()) {
                        rSup.width = (e.getXPos() + e.getAscent() + e.getHeight()) * zoom - rSup.getX();
                    } else { // Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getBackground(), colorMode));
                        g2.fill(rSup);
                        rSup.x = e.getXPos() * zoom;
                        rSup.y = (e.getYPos() - tstyle.getEffectiveSize() * 0.9f) * zoom;
                        rSup.width = ((e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos()) * zoom;
                        rSup.height = tstyle.getEffectiveSize() * 1.2f * zoom;
                    }

                    // An item with flag eight extends the bar to the end of its extra '-' glyph,
                    // measured from its spacing position plus the hyphen's left bearing and width.
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        rSup.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) * zoom - rSup.getX();
                    }

                    ySup = e.getYPos();
                }
                // Same growth rule as the background bar, but a break fills with the run's text
                // colour.
                if (ruSpr != null && e.getType() != 1) {
                    if (!e.isFlagOne() && yuSpr == e.getYPos()) {
                        ruSpr.width = (e.getXPos() + e.getAscent() + e.getHeight()) * zoom - ruSpr.getX();
                    } else { // Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                        g2.fill(ruSpr);
                        ruSpr.x = e.getXPos() * zoom;
                        ruSpr.y = (e.getYPos() + tstyle.getEffectiveSize() * 0.1f) * zoom;
                        ruSpr.width = ((e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos()) * zoom;
                        ruSpr.height = tstyle.getEffectiveSize() * 0.08f * zoom;
                    }
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        ruSpr.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) * zoom - ruSpr.getX();
                    }
                    yuSpr = e.getYPos();
                }

                // Same growth rule for the upper bar, using its own baseline tracker ySub.
                if (rsub != null && e.getType() != 1) {
                    if (!e.isFlagOne() && ySub == e.getYPos()) {
                        rsub.width = (e.getXPos() + e.getAscent() + e.getHeight()) * zoom - rsub.getX();
                    } else { // Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                        g2.fill(rsub);
                        rsub.x = e.getXPos() * zoom;
                        rsub.y = (e.getYPos() - tstyle.getEffectiveSize() * 0.25f) * zoom;
                        rsub.width = ((e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos()) * zoom;
                        rsub.height = tstyle.getEffectiveSize() * 0.08f * zoom;
                    }
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        rsub.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) * zoom - rsub.getX();
                    }

                    ySub = e.getYPos();
                }
            }  // End for

            // Final flush in the same order as inside the loop: background, glyphs of items
            // [start, endIndex), then the two line bars.
            if (rSup != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getBackground(), colorMode));
                g2.fill(rSup);
            }

            // style stays null only when the range is empty, and then nothing is drawn.
            if (style != null) {
                mapping = style.getTabStops();
                Font font = style.getFont().deriveFont((float) (style.getFont().getSize2D() * zoom));

                g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));

                if (SystemUtils.IS_OS_MAC_OSX) {
                    g2.setFont(font);

                    for (int j = start; j < endIndex; j++) {
                        e = article.getItem(j);
                        if (e.isBreakable()) {
                            g2.drawString(String.valueOf(mapping.mapChar(e.getCode())),
                                    (float) (e.getXPos() * zoom),
                                    (float) (e.getYPos() * zoom));

                            if (e.isFlagEight()) {
                                g2.drawString(String.valueOf(mapping.mapChar('-')),
                                        (float) (e.getSpacing() * zoom),
                                        (float) (e.getYPos() * zoom));
                            }
                        } else {
                            e.draw(g2, zoom, colorMode);
                        }
                    }
                } else {
                    ch = new char[nbc];
                    gp = new Point2D.Double[nbc];
                    int n = 0;

                    for (int i = start; i < endIndex; i++) {
                        e = article.getItem(i);

                        if (e.isBreakable()) {
                            ch[n] = mapping.mapChar(e.getCode());
                            gp[n++] = new Point2D.Double(e.getXPos() * zoom, e.getYPos() * zoom);

                            if (e.isFlagEight()) {
                                ch[n] = mapping.mapChar('-');
                                gp[n++] = new Point2D.Double(e.getSpacing() * zoom, e.getYPos() * zoom);
                            }
                        } else {
                            e.draw(g2, zoom, colorMode);
                        }
                    }

                    gv = font.createGlyphVector(frc, ch);

                    for (int g = 0; g < nbc; g++) {
                        gv.setGlyphPosition(g, gp[g]);
                    }

                    g2.drawGlyphVector(gv, 0, 0);
                }
            }

            // The line bars are filled after the glyphs, so they sit on top of the text.
            if (ruSpr != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                g2.fill(ruSpr);
            }

            if (rsub != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getColor(), colorMode));
                g2.fill(rsub);
            }

            // The caret is always painted last in the editing view, after any XOR selection.
            if (!isPreview) {
                if (cursor.isXorSelection()) {
                    cursor.paintSelection(g2, this, zoom);
                }
                cursor.paintCaret(g2, this, zoom);
            }

            // reset rotations
            g2.setTransform(af1);

            // Overflow alert
            if (overflowVisible && isLast()) {
                // Counts items after this box's range that no box displays. For example, 120 items
                // with endIndex 100 give 19.
                int overflow = article.getItemCount() - endIndex - 1;
                if (overflow > 0) {
                    g2.setColor(Color.RED);
                    // The marker size is 25 × zoom passed through clamp with bounds 2 and 40. The
                    // square sits just right of the box, aligned with its bottom edge, in
                    // unrotated device space.
                    int sizeOv = (int) ValueConverter.clamp(2.0, 25 * zoom, 40);
                    g2.fillRect((int) (zoom * right + 1), (int) (zoom * bottom - sizeOv),
                            sizeOv, sizeOv);

                    // The count is only written when zoom is above 0.8, where the square is large
                    // enough for the bold digits.
                    if (zoom > 0.8f) {
                        g2.setColor(Color.WHITE);
                        g2.setFont(MainApp.boldFont);
                        g2.drawString(String.valueOf(overflow), (float) (zoom * right + 3),
                                (float) (zoom * bottom - 10));
                    }
                }
            }
        }

        // Restores the composite before the other saved properties, because the alpha composite
        // may still be installed from the text block.
        g2.setComposite(composite);

        // Restore saved settings
        g2.setStroke(st);
        g2.setPaint(paint);
        // Resetting to af undoes the box rotation, text rotation and any translations in one step.
        g2.setTransform(af);
    }

    /**
     * Draws the box without zoom, in the current user space, and does nothing for an invisible
     * box. Compared with paint it has no placeholder, tips, warning, cursor or overflow marker,
     * and it uses the high-resolution shadow. Content is clipped further by clipShape when
     * linkMode is 2. Text runs go through each item's drawDecorations, not glyph drawing.
     */
    public final void paintHighlight(Graphics2D g2) {
        if (!visible) {
            return;
        }

        // Save properties
        Stroke st = g2.getStroke();
        Paint paint = g2.getPaint();
        AffineTransform af = g2.getTransform();

        Shape shape = getShape();

        AlphaComposite alphaComp = null;
        Composite composite = g2.getComposite();

        if (alphaMode > 0) {
            g2.setComposite(alphaComp = AlphaComposite.getInstance(toCompositeRule(alphaMode), alpha));
        }

        // Rotates unconditionally. A rotation of 0 leaves the transform unchanged.
        g2.rotate(-rotation, getPivotX(), getPivotY());

        if (overlay != null && overlay.getType() == 1) {
            g2.translate(left, top);
            overlay.drawShadowHighRes(g2);
            g2.translate(-left, -top);
        }

        // The paint is restored after each layer because the drawers may leave their own paint or
        // stroke set.
        if (image != null) {
            image.draw(g2, shape);
            g2.setPaint(paint);
        }

        if (content != null) {
            Shape clip = g2.getClip();
            g2.clip(shape);

            if (overlay != null
                    && (overlay.getType() == 2
                    || overlay.getType() == 3)) {
                g2.translate(left, top);
                overlay.drawShadowHighRes(g2);
                g2.translate(-left, -top);
            }

            // Only for linkMode 2 is the content clipped a second time, so only the overlap of the
            // shape and clipShape is visible.
            if (linkMode == 2 && clipShape != null) {
                g2.clip(clipShape);
            }

            g2.translate(left, top);
            content.draw(g2, shape, textStyle);
            g2.translate(-left, -top);

            g2.setClip(clip);
        }

        if (shadow != null) {
            shadow.draw(g2, shape);
            g2.setStroke(st);
            g2.setPaint(paint);
        }

        if (outline != null) {
            outline.drawWithColor(g2, getOutlineShape());
            g2.setStroke(st);
            g2.setPaint(paint);
        }

        // Draw text
        if (hasText) {
            // set text rotation
            if (textRotation != 0) {
                g2.rotate(-textRotation);
            }

            Article article = getItemList();

            TextStyle tstyle;
            Element2 e;
            Rectangle2D.Double rSup = null;
            Rectangle2D.Double rsub = null;
            Rectangle2D.Double ruSpr = null;
            double ySup = 0.0;
            double ySub = 0.0;
            double yuSpr = 0.0;

            int start = startIndex;
            TextStyle style = null;
            // Same run and bar logic as in paint, without zoom. The line bars here are 0.06 × size
            // thick, not 0.08.
            for (int i = startIndex; i < endIndex; i++) {
                e = article.getItem(i);
                tstyle = e.getStyle();
                if (tstyle != style) {
                    if (rSup != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getBackground()));
                        g2.fill(rSup);
                        if (tstyle.isBreakBefore()) {
                            rSup.x += rSup.getWidth();
                            rSup.y = (e.getYPos() - tstyle.getEffectiveSize() * 0.9f);
                            rSup.width = 0;
                            rSup.height = (tstyle.getEffectiveSize() * 1.2f);
                            ySup = e.getYPos();
                        } else {
                            rSup = null;
                        }
                    } else if (tstyle.isBreakBefore()) {
                        rSup = new Rectangle2D.Double(
                                e.getXPos(),
                                (e.getYPos() - tstyle.getEffectiveSize() * 0.9f),
                                0,
                                (tstyle.getEffectiveSize() * 1.2f));
                        ySup = e.getYPos();
                    }

                    if (style != null) {
                        // Decoration stroke width scales with the run's font size: size 20 gives
                        // 0.6.
                        g2.setStroke(new BasicStroke((float) (style.getEffectiveSize() * 0.03)));
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                        for (int j = start; j < i; j++) {
                            article.getItem(j).drawDecorations(g2);
                        }
                    }

                    if (ruSpr != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                        g2.fill(ruSpr);
                        if (tstyle.isUnderlined()) {
                            ruSpr.x += ruSpr.getWidth();
                            ruSpr.y = e.getYPos() + tstyle.getEffectiveSize() * 0.1f;
                            ruSpr.width = 0;
                            ruSpr.height = (tstyle.getEffectiveSize() * 0.06f);
                            yuSpr = e.getYPos();
                        } else {
                            ruSpr = null;
                        }
                    } else if (tstyle.isUnderlined()) {
                        ruSpr = new Rectangle2D.Double(
                                e.getXPos(),
                                e.getYPos() + tstyle.getEffectiveSize() * 0.1f,
                                0,
                                tstyle.getEffectiveSize() * 0.06f);
                        yuSpr = e.getYPos();
                    }

                    if (rsub != null) {
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                        g2.fill(rsub);
                        if (tstyle.isOutlined()) {
                            rsub.x += rsub.getWidth();
                            rsub.y = e.getYPos() - tstyle.getEffectiveSize() * 0.25f;
                            rsub.width = 0;
                            rsub.height = (tstyle.getEffectiveSize() * 0.06f);
                            ySub = e.getYPos();
                        } else {
                            rsub = null;
                        }
                    } else if (tstyle.isOutlined()) {
                        rsub = new Rectangle2D.Double(
                                e.getXPos(),
                                e.getYPos() - tstyle.getEffectiveSize() * 0.25f,
                                0,
                                tstyle.getEffectiveSize() * 0.06f);
                        ySub = e.getYPos();
                    }

                    start = i;
                    style = tstyle;
                }

                if (rSup != null && e.getType() != 1) {
                    if (!e.isFlagOne() && ySup == e.getYPos()) {
                        rSup.width = (e.getXPos() + e.getAscent() + e.getHeight()) - rSup.getX();
                    } else { //Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getBackground()));
                        g2.fill(rSup);
                        rSup.x = e.getXPos();
                        rSup.y = e.getYPos() - tstyle.getEffectiveSize() * 0.9f;
                        rSup.width = (e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos();
                        rSup.height = tstyle.getEffectiveSize() * 1.2f;
                    }
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        rSup.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) - rSup.getX();
                    }
                    ySup = e.getYPos();
                }
                if (ruSpr != null && e.getType() != 1) {
                    if (!e.isFlagOne() && yuSpr == e.getYPos()) {
                        ruSpr.width = (e.getXPos() + e.getAscent() + e.getHeight()) - ruSpr.getX();
                    } else { //Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                        g2.fill(ruSpr);
                        ruSpr.x = e.getXPos();
                        ruSpr.y = e.getYPos() + tstyle.getEffectiveSize() * 0.1f;
                        ruSpr.width = (e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos();
                        ruSpr.height = tstyle.getEffectiveSize() * 0.06f;
                    }
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        ruSpr.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) - ruSpr.getX();
                    }
                    yuSpr = e.getYPos();
                }

                if (rsub != null && e.getType() != 1) {
                    if (!e.isFlagOne() && ySub == e.getYPos()) {
                        rsub.width = (e.getXPos() + e.getAscent() + e.getHeight()) - rsub.getX();
                    } else { //Draw previous
                        g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                        g2.fill(rsub);
                        rsub.x = e.getXPos();
                        rsub.y = e.getYPos() - tstyle.getEffectiveSize() * 0.25f;
                        rsub.width = (e.getXPos() + e.getAscent() + e.getHeight()) - e.getXPos();
                        rsub.height = tstyle.getEffectiveSize() * 0.06f;
                    }
                    if (e.isFlagEight()) {
                        TextMetrics metrics = TextMetrics.measure(tstyle, '-');
                        rsub.width = (e.getSpacing() + metrics.getLsb() + metrics.getWidth2()) - rsub.getX();
                    }
                    ySub = e.getYPos();
                }
            }
            if (rSup != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getBackground()));
                g2.fill(rSup);
            }

            if (style != null) {
                g2.setStroke(new BasicStroke((float) (style.getEffectiveSize() * 0.03)));
                g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                for (int i = start; i < endIndex; i++) {
                    e = article.getItem(i);
                    e.drawDecorations(g2);

                }
            }

            if (ruSpr != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                g2.fill(ruSpr);
            }

            if (rsub != null) {
                g2.setColor(ColorUtil.resolveColor(g2, style.getColor()));
                g2.fill(rsub);
            }

        }

        g2.setComposite(composite);

        // Restore saved settings
        g2.setStroke(st);
        g2.setPaint(paint);
        g2.setTransform(af);
    }

    public double getLeft() {
        return left;
    }

    public double getBottom() {
        return bottom;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    /**
     * Right edge of the painted area. The shape bounds grow by the outline as set by anchor, then
     * are rotated by -rotation about the pivot, and the enclosing box is taken. Example: a line
     * width of 4 with anchor 2 adds 8 to the width, and with anchor 0 it adds 4.
     */
    public double getMaxX() {
        Rectangle2D b = getBounds();
        double w;
        if (outline != null) {
            if (anchor == 2) {
                w = outline.getLineWidth();
                b.setFrame(b.getX() - w, b.getY() - w, b.getWidth() + w + w, b.getHeight() + w + w);
            } else if (anchor == 0) {
                w = outline.getLineWidth() / 2;
                b.setFrame(b.getX() - w, b.getY() - w, b.getWidth() + outline.getLineWidth(), b.getHeight() + outline.getLineWidth());
            }
        }
        // For a rotated box the result is the bounding box of the rotated rectangle, which can be
        // wider than the rotated shape itself.
        if (rotation != 0) {
            b = AffineTransform.getRotateInstance(-rotation, getPivotX(), getPivotY())
                    .createTransformedShape(b).getBounds2D();
        }
        return b.getX() + b.getWidth();
    }

    /**
     * Left edge, using the same widening and rotation as getMaxX.
     */
    public double getMinX() {
        Rectangle2D b = getBounds();
        double w;
        if (outline != null) {
            if (anchor == 2) {
                w = outline.getLineWidth();
                b.setFrame(b.getX() - w, b.getY() - w, b.getWidth() + w + w, b.getHeight() + w + w);
            } else if (anchor == 0) {
                w = outline.getLineWidth() / 2;
                b.setFrame(b.getX() - w, b.getY() - w, b.getWidth() + outline.getLineWidth(), b.getHeight() + outline.getLineWidth());
            }
        }
        if (rotation != 0) {
            b = AffineTransform.getRotateInstance(-rotation, getPivotX(), getPivotY())
                    .createTransformedShape(b).getBounds2D();
        }
        return b.getX();
    }

    public double getCenterX2() {
        return centerX;
    }

    public double getEndY() {
        return endY;
    }

    public double getStartY() {
        return startY;
    }

    /**
     * Unrotated bounds of the subclass shape, in box coordinates.
     */
    public Rectangle2D getBounds() {
        return getShape().getBounds2D();
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOffsetX(double x) {
        this.offsetX = x;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetY(double y) {
        this.offsetY = y;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setTextAngle(double angle) {
        this.textAngle = angle;
    }

    public double getTextAngle() {
        return textAngle;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Compares by identity with the last box of the parent's box list. paint uses it to show the
     * overflow marker on the final box only.
     */
    public boolean isLast() {
        return this == getSiblings().get(getSiblings().size() - 1);
    }

    public abstract void setLocation(double x, double y);

    /**
     * Identity search through the siblings. It returns -1 when this box is not in the list.
     */
    public int indexInList() {
        for (int i = 0; i < getSiblings().size(); i++) {
            if (this == getSiblings().get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Swaps this box with the box at newIndex rather than shifting the others. An out-of-range
     * index is ignored. The old index is recorded for undo only while a transaction is open.
     */
    public void moveTo(int newIndex) {
        if (newIndex < 0 || newIndex >= getSiblings().size()) {
            return;
        }

        int old = indexInList();

        if (getUndoManager().isInTransaction()) {
            getUndoManager().addEdit(new SetIndexCommand(this, old));
        }

        getSiblings().set(old, getSiblings().get(newIndex));
        getSiblings().set(newIndex, this);
    }

    public int getColumn() {
        return column;
    }

    /**
     * Both fields change together so that snapToGrid sees the same page as the coordinate lookups.
     */
    public void setColumn(int column) {
        this.column = column;
        this.columnIndex = column;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getSnapMode() {
        return snapMode;
    }

    public void setSnapMode(int snapMode) {
        this.snapMode = snapMode;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public double getTextRotation() {
        return textRotation;
    }

    public void setTextRotation(double textRotation) {
        this.textRotation = textRotation;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean f) {
        this.visible = f;
    }

    public boolean hasText() {
        return hasText;
    }

    public void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public ShapeDrawer getImage() {
        return image;
    }

    /**
     * Drawers that are not filled are discarded, which leaves the box without an image drawer.
     * Kept drawers get this box as their parent.
     */
    public void setImage(ShapeDrawer image) {
        if (image != null && image.isFilled()) {
            image.setParent(this);
            this.image = image;
        } else {
            this.image = null;
        }
    }

    public int getAnchor() {
        return anchor;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public StrokeStyle getOutline() {
        return outline;
    }

    public void setOutline(StrokeStyle outline) {
        this.outline = outline;
        if (this.outline != null) {
            this.outline.setParent(this);
        }
    }

    public LineRule getShadow() {
        return shadow;
    }

    public void setShadow(LineRule shadow) {
        this.shadow = shadow;
        if (this.shadow != null) {
            this.shadow.setParent(this);
        }
    }

    /**
     * The overlay is bound to this box both as the shape it shadows and as its parent.
     * refreshLinks binds the shape again after layout changes.
     */
    public void setOverlay(DropShadow overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setShape(this);
            overlay.setParent(this);
        }
    }

    public DropShadow getOverlay() {
        return overlay;
    }

    public void setTextStyle(MaskImage textStyle) {
        this.textStyle = textStyle;
        if (textStyle != null) {
            textStyle.setParent(this);
        }
    }

    public MaskImage getTextStyle() {
        return textStyle;
    }

    /**
     * While the current content is protected from deletion, the call is ignored, including any new
     * content. A non-zero scale mode of the old content is kept in defaultAnchor and then handed
     * to new content that isFixed().
     */
    public void setContent(Document3 content) {
        if (this.content != null) {
            if (this.content.getLeftMargin() != 0) {
                // Do nothing;
                return;
            }

            // A non-zero scale mode of the outgoing content is remembered so that a replacement
            // image keeps the same scaling.
            int anchor = this.content.getScaleMode();
            if (anchor != 0) {
                defaultAnchor = anchor;
            }
        }
        // Only content reporting isFixed() receives the remembered scale mode. Passing null clears
        // the content unless the old content is protected.
        if (content != null) {
            if (content.isFixed()) {
                content.setScaleMode(defaultAnchor);
            }
            content.setParent(this);
        }
        this.content = content;
    }

    public Document3 getContent() {
        return content;
    }

    /**
     * The shift is given in page space. For a rotated box it is rotated by the box's angle into
     * the box frame before the content is moved.
     */
    public void shiftContent(double dx, double dy) {
        if (content != null) {

            if (this.rotation != 0) {
                Point2D p = AffineTransform.getRotateInstance(this.rotation).transform(new Point2D.Double(dx, dy), null);
                dx = p.getX();
                dy = p.getY();
            }
            content.alignPosition(dx, dy);
        }
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setDefaultAnchor(int a) {
        this.defaultAnchor = a;
    }

    public int getDefaultAnchor() {
        return defaultAnchor;
    }

    public int getAlphaMode() {
        return this.alphaMode;
    }

    public void setAlphaMode(int m) {
        this.alphaMode = m;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * When the current content is protected from deletion, these methods return true without changing
     * anything. Only a null Document3 yields false.
     */
    public boolean setImageFile(File file) {
        if (content != null && content.getLeftMargin() != 0) {
            return true;
        }
        return setContentNotify(Document3.fromFile(file));
    }

    public boolean setImageObject(Image image1) {
        if (content != null && content.getLeftMargin() != 0) {
            return true;
        }
        return setContentNotify(Document3.fromImage(image1));
    }

    /**
     * Returns true when the current content is protected, without changing it. It returns false
     * for a null document. Otherwise the change goes through the attribute system inside one undo
     * transaction, and the box is invalidated.
     */
    public boolean setContentNotify(Document3 content1) {
        if (content != null && content.getLeftMargin() != 0) {
            return true;
        }
        if (content1 == null) {
            return false;
        }

        getUndoManager().beginTransaction();

        setAttribute("image", content1);

        getUndoManager().commitTransaction();

        invalidate();
        return true;
    }

    /**
     * Returns null, not an empty list, when nothing qualifies. A candidate must be another box on
     * the same column, with a row not lower than this one, a non-zero linkMode, and overlapping
     * bounding boxes.
     */
    public ArrayList findOverlapping(ArrayList list) {
        ArrayList anchors = null;

        for (int i = 0; i < list.size(); i++) {
            BoxElement b = (BoxElement) list.get(i);
            // The row test makes a box avoid only boxes on its own row or a higher one, so two
            // boxes do not push each other's text apart.
            if (this != b && column == b.column
                    && row <= b.row
                    && b.linkMode != 0 && overlapsWith(b)) {
                if (anchors == null) {
                    anchors = new ArrayList();
                }
                anchors.add(b);
            }
        }
        return anchors;
    }

    /**
     * With no overlapping linked boxes the subclass's full span list is used as it is. The item
     * list is marked dirty only when that list object differs from the current one.
     */
    public void updateSegments(ArrayList list) {
        ArrayList anchors = findOverlapping(list);

        ArrayList segments = getFullSegments();

        if (anchors == null) {
            if (this.globalSegments != segments) {
                this.globalSegments = segments;
                getItemList().dirty = true;
            }
            return;
        }

        computeSegments(anchors);
    }

    /**
     * Rebuilds globalSegments row by row: each scanline starts from a copy of this box's free
     * spans, then every anchor box's occupied spans are cut out of it. The item list is always
     * marked dirty.
     */
    public void computeSegments(ArrayList anchors) {
        getItemList().dirty = true;
        this.globalSegments = new ArrayList();

        double angle1 = rotation;
        ArrayList list1, anchorList;
        double a1, a2, b1, b2;
        // Compute segments for each scanline
        for (double y = this.startY; y < endY; y++) {
            list1 = new ArrayList(this.getSegmentsAt(y));
            // Iterate thru available boxes
            for (int i = 0; i < anchors.size(); i++) {
                BoxElement b = (BoxElement) anchors.get(i);
                // The anchor spans are computed in this box's frame, from its text and box angles
                // and its pivot. Rows outside the anchor's vertical range are then skipped.
                anchorList = b.getSegmentsFor(y, textRotation, angle1, getPivotX(), getPivotY());

                if (y < b.lowerBound || y > b.upperBound) {
                    continue;
                }

                // Compute item's segments for current scanline
                for (int j = 0; j < anchorList.size(); j++) {
                    Anchor ou1 = (Anchor) anchorList.get(j);
                    a1 = ou1.getStart();
                    a2 = ou1.getEnd();

                    // Iterate thru occupied segments
                    for (int k = 0; k < list1.size(); k++) {
                        Anchor ou2 = (Anchor) list1.get(k);
                        b1 = ou2.getStart();
                        b2 = ou2.getEnd();
                        // Cuts occupied span [a1,a2] out of free span [b1,b2]. Take [10,100]:
                        // cutting [80,120] leaves [10,80], cutting [0,30] leaves [30,100], cutting
                        // [0,200] leaves [0,0], and cutting [40,60] leaves [60,100] with [10,40]
                        // inserted before it.
                        if (a1 >= b1 && a1 <= b2 && a2 >= b2) {
                            // 1 only a1 "inside" segment
                            // Truncate end coordinate
                            list1.set(k, new Anchor(b1, a1));
                        } else if (a1 <= b1 && a2 >= b1 && a2 <= b2) {
                            // 2 only a2 "inside" segment
                            // Truncate start coordinate
                            list1.set(k, new Anchor(a2, b2));
                        } else if (a1 <= b1 && a2 >= b2) {
                            // 3a both a1 and a2 "outside" segment
                            list1.set(k, new Anchor(0, 0));
                        } else if (a1 >= b1 && a2 <= b2) {
                            // 3b both a1 and a2 "inside" segment
                            list1.set(k, new Anchor(a2, b2));
                            list1.add(k, new Anchor(b1, a1));
                        }
                    }
                }
            }
            // Each row is stored even when every span was cut down to [0,0], so the row indexes
            // stay continuous.
            globalSegments.add(list1);
        }
    }

    /**
     * Returns the spans that are free on every row from start up to end, used to fit one text
     * line. Rows outside globalSegments give an empty list, and a range of a single row gives a
     * copy of that row.
     */
    public ArrayList getSegmentsBetween(double start, double end) {
        // The first row is rounded and the last is truncated. With startY 100, start 110.4 and end
        // 125.9, n1 is 10 and n2 is 25, so rows 10 to 24 are intersected.
        int n1 = (int) Math.round(start - startY);
        int n2 = (int) (end - startY);

        if (n1 < 0 || n1 >= globalSegments.size()) {
            LOG.info("yt1 = " + n1 + " globalSegmentList.size() :" + globalSegments.size());
            return new ArrayList();
        }

        if (n2 < 0 || n2 >= globalSegments.size()) {
            LOG.info("yt2 = " + n2 + " globalSegmentList.size() :" + globalSegments.size());
            return new ArrayList();
        }

        ArrayList<Anchor> result = new ArrayList<Anchor>(2);
        // Copies the first row because the result buffers are cleared and reused. Without the
        // copy, clear() would empty a stored row.
        ArrayList<Anchor> list1 = new ArrayList<Anchor>((ArrayList) globalSegments.get(n1));
        ArrayList<Anchor> list2, list0;

        double a1, a2, b1, b2;

        // Intersects the running span list with each following row. The two lists swap roles after
        // each row to avoid allocating new ones.
        for (int i = n1 + 1; i < n2; i++) {
            list2 = (ArrayList) globalSegments.get(i);

            // Iterate thru segments in list 1
            for (int j = 0; j < list1.size(); j++) {
                Anchor ou1 = list1.get(j);
                a1 = ou1.getStart();
                a2 = ou1.getEnd();

                for (int k = 0; k < list2.size(); k++) {
                    Anchor ou2 = list2.get(k);
                    b1 = ou2.getStart();
                    b2 = ou2.getEnd();
                    // Handle 4 cases for every item in list2
                    if (b1 >= a1 && b2 <= a2) { // 1 item entirely inside segment
                        result.add(ou2);
                    } else if (b1 >= a1 && b1 <= a2 && b2 >= a2) { // 2 item start inside segment, end not
                        result.add(new Anchor(b1, a2));
                        // After a partial overlap at the right end, or a full cover, the remaining
                        // spans of that row are not tested against the current running span.
                        break;
                    } else if (b1 <= a1 && b2 <= a2 && b2 >= a1) { // 3b item end inside segment
                        result.add(new Anchor(a1, b2));
                    } else if (b1 <= a1 && b2 >= a2) {  // 3a segment entirely inside item
                        result.add(ou1);
                        break;
                    }
                }
            }  // End for list1

            list0 = list1;
            list1 = result;
            result = list0;
            result.clear();
        }  // End for globalSegments

        return list1;
    }

    /**
     * Converts a page-sequence point into unrotated box space: it first subtracts the page origin,
     * then rotates by +rotation about the pivot to undo the drawing rotation. The argument point
     * is modified and also returned.
     */
    public Point2D.Double toLocal(Point2D.Double in) {
        AffineTransform af = AffineTransform.getRotateInstance(rotation, getPivotX(), getPivotY());
        af.translate(-getXCoordinate(column), -getYCoordinate(column));

        af.transform(in, in);
        return in;
    }

    public Point2D.Double toLocalPoint(double x, double y) {
        return toLocal(new Point2D.Double(x, y));
    }

    /**
     * Snaps the content image against the box when the preference allows it: an offset within gap
     * goes to 0, and an image whose far edge is within gap of the box's far edge is moved flush
     * there. A final residual within gap is removed by rescaling both axes.
     */
    public void magnetizeImage() {

        Document3 image = getContent();

        if (image == null) {
            return;
        }

        if (!Preferences.getBoolean("General.MagnetImageOnBox", true)) {
            return;
        }

        // Snap distance in box units. It defaults to 10.
        double gap = Preferences.getDouble("General.MagnetImageGap", 10);

        // Uses the bounding size of the rotated image, so rotated images snap by their visible
        // extent.
        Rectangle2D frame = new Rectangle2D.Double(0, 0, image.getScaledWidth(), image.getScaledHeight());

        double dx = image.getX();
        double dy = image.getY();

        Double angle = -content.getRotation();

        if (angle != 0) {
            frame = AffineTransform.getRotateInstance(angle).createTransformedShape(frame).getBounds2D();
        }

        // Snap dx
        if (dx < -gap || dx > gap) {
            // Example with gap 10, box width 200 and frame width 150: dx 45 gives d = 5, so dx
            // becomes -5 and the image moves right by 5 to sit flush. dx 4 is within gap and is
            // kept, so the shift below brings the left edge to 0.
            double d = (right - left) - (dx + frame.getWidth());
            if (d > 0 && d <= gap) {
                dx = -d;
            } else {
                dx = 0;
            }
        }

        // Snap dy
        if (dy < -gap || dy > gap) {
            double d = (bottom - top) - (dy + frame.getHeight());
            if (d > 0 && d <= gap) {
                dy = -d;
            } else {
                dy = 0;
            }
        }

        if (dx != 0 || dy != 0) {
            // The shift is the negated correction. The position is read again below, after the
            // shift, to measure what is left.
            image.alignPosition(-dx, -dy);
            double r1 = 0;

            if (dx != 0) {
                // Residual distance from the image's right edge to the box's right edge. A
                // residual r within gap gives a scale ratio of r / frame width: r 3 with frame 150
                // gives 0.02.
                double r = (right - left) - (image.getX() + frame.getWidth());
                if (r > -gap && r < gap) {
                    r1 = r / frame.getWidth();
                }
            }

            double r2 = 0;
            if (dy != 0) {
                double r = (bottom - top) - (image.getY() + frame.getHeight());
                if (r > -gap && r < gap) {
                    r2 = r / frame.getHeight();
                }
            }

            // The horizontal ratio wins when both exist. The same factor goes on both axes so the
            // aspect ratio is kept.
            double r = r1 != 0 ? r1 : r2;

            if (r != 0) {
                image.setAttribute("scale-x", new Double((r + 1) * image.getScaleX()));
                image.setAttribute("scale-y", new Double((r + 1) * image.getScaleY()));
            }
        }
    }

    public abstract double getReferenceX();

    public abstract double getReferenceY();

    public Point2D.Double snapPoint(double x, double y) {
        return snapToGrid(new Point2D.Double(x, y));
    }

    /**
     * Pulls a point in page units to nearby column edges, page margins, page sides or grid lines,
     * within 10 units. The point itself is modified and returned. A column snap on an axis turns
     * off grid snapping on that axis.
     */
    public Point2D.Double snapToGrid(Point2D.Double p) {
        boolean magnetToCol = Preferences.getBoolean("General.MagnetBoxOnColumn", true);
        boolean magnetOnX = Preferences.getBoolean("General.MagnetBox_X", false); // Magnet to x grid
        boolean magnetOnY = Preferences.getBoolean("General.MagnetBox_Y", false); // Magnet to y grid

        // No snapping on page index 0, on a detached box, when all three magnet preferences are
        // off, or in snap mode 3.
        if (columnIndex == 0 || getTable() == null || (!magnetToCol && !magnetOnX && !magnetOnY) || snapMode == 3) {
            return p;
        }

        PageSequence2 seq = getTable().getPageSequence();
        PageFormat2 docFormat = seq.getFormat();
        PageView page = seq.getPage(columnIndex);

        // Column edges sit at leftMargin + i × (columnWidth + gap) and 200 further on. With margin
        // 50, width 200 and gap 20 they are 50, 250, 270 and 470, so x 255 snaps to 250.
        double leftMargin = seq.getPageDepth(columnIndex);
        double columnSpace = page.getColumnGap();
        double topMargin = page.getTopMargin();
        double bottomMargin = page.getBottomMargin();
        double columnWidth = page.getColumnWidth();
        double w = docFormat.getPageWidth();
        double h = docFormat.getPageHeight();
        double s = seq.getContentLength();

        // Magnet to col_x grid
        if (magnetToCol) {
            if (snapMode != 1) {
                boolean found = true;

                for (int i = 0; i < page.getColumns(); i++) {
                    // Columns are tried left to right, and each column's left edge before its
                    // right edge. The first edge within 10 wins.
                    double x = leftMargin + i * (columnWidth + columnSpace);

                    if (Math.abs(p.x - x) < 10) {
                        p.x = x;
                        found = false;
                        magnetOnX = false;
                        break;
                    }

                    if (Math.abs(p.x - (x + columnWidth)) < 10) {
                        p.x = x + columnWidth;
                        found = false;
                        magnetOnX = false;
                        break;
                    }
                }

                // Magnet to 2nd page col
                if (found && docFormat.isSpaced() && column == 1) {
                    // When the format is spaced and the column is 1, the same edges are tried
                    // again, offset by one page width plus the content length.
                    double off = w + s;
                    for (int i = 0; i < page.getColumns(); i++) {
                        double x = leftMargin + i * (columnWidth + columnSpace) + off;

                        if (Math.abs(p.x - x) < 10) {
                            p.x = x;
                            found = false;
                            magnetOnX = false;
                            break;
                        }

                        if (Math.abs(p.x - (x + columnWidth)) < 10) {
                            p.x = x + columnWidth;
                            found = false;
                            magnetOnX = false;
                            break;
                        }
                    }
                }

                // Magnet to left side
                if (found && Math.abs(p.x) < 10) {
                    p.x = 0;
                    magnetOnX = false;
                    found = false;
                }

                // Magnet to right side
                if (found && Math.abs(p.x - w) < 10) {
                    p.x = w;
                    magnetOnX = false;
                    found = false;
                }
            }

            // The y candidates are tried in order: top margin, bottom margin line (page height
            // minus bottom margin), page top 0, page bottom. Only the first match is applied.
            if (snapMode != 2) {
                if (Math.abs(p.y - topMargin) < 10) {
                    p.y = topMargin;
                    magnetOnY = false;
                } else if (Math.abs(p.y - (h - bottomMargin)) < 10) {
                    p.y = h - bottomMargin;
                    magnetOnY = false;
                } else if (Math.abs(p.y) < 10) {
                    p.y = 0;
                    magnetOnY = false;
                } else if (Math.abs(p.y - h) < 10) {
                    p.y = h;
                    magnetOnY = false;
                }
            }
        }   // End mag col

        // Magnet to grid
        if (magnetOnX && snapMode != 1) {
            // Grid spacing comes from a preference with a 5 mm default and is never below 5. The
            // first grid line within 10 wins.
            double step = Math.max(Preferences.getDouble("General.GridStep_Y", UnitUtils.parseLength("5mm")), 5);

            for (double x = 0; x < w; x += step) {
                if (Math.abs(p.x - x) < 10) {
                    p.x = x;
                    break;
                }
            }

            // Grid of the 2nd page
            if (docFormat.isSpaced() && column == 1) {
                // On a spaced layout the second page's grid starts at an offset of one page width
                // plus the content length.
                double off = w + s;
                for (double x = off; x < off + w; x += step) {
                    if (Math.abs(p.x - x) < 10) {
                        p.x = x;
                        break;
                    }
                }
            }
        }

        if (magnetOnY && snapMode != 2) {
            // The vertical grid covers a single page height, starting from 0.
            double step = Math.max(Preferences.getDouble("General.GridStep_X", UnitUtils.parseLength("5mm")), 5);

            for (double y = 0; y < h; y += step) {
                if (Math.abs(p.y - y) < 10) {
                    p.y = y;
                    break;
                }
            }
        }
        return p;
    }

    /**
     * Used for clipping, fills, hit testing, bounds and overlap. It is expressed in unrotated box
     * coordinates.
     */
    public abstract Shape getShape();

    public abstract Shape getOutlineShape();

    /**
     * Rotation centre for this box. The pivot is used both to draw the rotation and to undo it in
     * toLocal and indexAtPoint.
     */
    public abstract double getPivotX();

    public abstract double getPivotY();

    /**
     * Hit test: the page point is moved into box space and checked against the unrotated shape.
     */
    public boolean containsPoint(double x, double y) {
        return getShape().contains(toLocalPoint(x, y));
    }

    /**
     * Compares axis-aligned bounds of both shapes after rotating each about its own pivot. Rotated
     * boxes can therefore count as overlapping when only their bounding boxes touch.
     */
    public boolean overlapsWith(BoxElement b) {
        if (column != b.getColumn()) {
            return false;
        }

        Rectangle2D r1;

        if (rotation == 0) {
            r1 = getShape().getBounds2D();
        } else {
            r1 = AffineTransform.getRotateInstance(rotation, getPivotX(), getPivotY())
                    .createTransformedShape(getShape()).getBounds2D();
        }

        Rectangle2D r2;
        if (b.getRotation() == 0) {
            r2 = b.getShape().getBounds2D();
        } else {
            r2 = AffineTransform.getRotateInstance(b.getRotation(), b.getPivotX(), b.getPivotY())
                    .createTransformedShape(b.getShape()).getBounds2D();
        }
        return r1.intersects(r2);
    }

    /**
     * Maps a page point to the index of the nearest text item in this box. It returns -1 when the
     * box has no text or an empty range, and endIndex - 1 when the point lies beyond all items.
     */
    public int indexAtPoint(double x, double y) {
        if (hasText && startIndex < endIndex) {
            // The transform undoes the page offset, then the box rotation about the pivot, then
            // the text rotation. This is the reverse of the order paint applies them.
            AffineTransform af = AffineTransform.getRotateInstance(textRotation);
            af.rotate(rotation, getPivotX(), getPivotY());
            af.translate(-getXCoordinate(column), -getYCoordinate(column));

            Point2D.Double p = new Point2D.Double(x, y);
            af.transform(p, p);

            Element2 e1, e2;

            for (int i = startIndex; i < endIndex; i++) {
                e1 = getItemList().getItem(i);

                // Finds the first item whose baseline is at or below the point, then scans that
                // line from it.
                if (p.y <= e1.getYPos()) {
                    for (int j = i; j < endIndex; j++) {
                        e2 = getItemList().getItem(j);

                        // Reaching an item with flag one on a different baseline means the line
                        // has ended. The line's last item is returned, but never an index before
                        // i.
                        if (e2.getYPos() != e1.getYPos() && e2.isFlagOne()) {
                            return Math.max(j - 1, i);
                        }

                        // The point counts as before an item while it lies left of the item's x
                        // plus half its height.
                        if (p.x <= e2.getXPos() + e2.getHeight() / 2) {
                            return j;
                        }
                        // With a font rotation (font-rotate), only the line's first item is
                        // tested before the search moves on to later items.
                        if (e1.getStyle().getLineSpacing() != 0.0) {
                            break;
                        }
                    }

                    // Without line spacing the whole line has been scanned, so the line's end is
                    // returned.
                    if (e1.getStyle().getLineSpacing() == 0.0) {
                        return endIndex - 1;
                    }
                }
            }
            return endIndex - 1;
        }
        return -1;
    }

    /**
     * Sweeps a polygon from startY to endY in unit steps and returns one list of [x1,x2] spans per
     * scanline. An empty polygon gives an empty list, and the list stops early once the sorted
     * vertices run out.
     */
    public static ArrayList computeScanlines(ArrayList poly, double startY, double endY) {
        ArrayList<ArrayList<Anchor>> scanlines = new ArrayList<ArrayList<Anchor>>((int) (endY - startY) + 1);
        // Sorts a copy so that poly keeps its ring order, which is needed to find each vertex's
        // neighbours.
        ArrayList pts = new ArrayList(poly);

        // Order points by Y
        Collections.sort(pts, YX_ORDER);
        // Compute polygon segments as (start Pt, end Pt), return as a list of pairs of points
        ArrayList segments = new ArrayList(), segment;
        // segments.get(j) will hold a snapshot of the active edges before vertex j is handled. The
        // first vertex has no active edges yet, hence the empty list.
        segments.add(new ArrayList());
        int i = 0;

        Point2D.Double p, previous, next;
        int index;

        if (pts.isEmpty()) {
            return scanlines;
        }

        // Process polygons with horizontal segments
        p = (Point2D.Double) pts.get(i);

        // Neighbours are found by identity in a closed ring, wrapping at both ends. The polygon's
        // points must therefore be distinct objects.
        index = UnitUtils.indexOfIdentity(poly, p);

        if (index - 1 >= 0) {
            previous = (Point2D.Double) poly.get(index - 1);
        } else {
            previous = (Point2D.Double) poly.get(poly.size() - 1);
        }

        if (index + 1 < poly.size()) {
            next = (Point2D.Double) poly.get(index + 1);
        } else {
            next = (Point2D.Double) poly.get(0);
        }

        segment = new ArrayList();

        // Active edges are stored as consecutive (upper vertex, lower vertex) pairs. Only edges
        // going downward from p, to a larger y, are added.
        if (previous.y > p.y) {
            segment.add(p);
            segment.add(previous);
        }
        if (next.y > p.y) {
            segment.add(p);
            segment.add(next);
        }

        Point2D.Double p0;
        p0 = p;

        // Handles the remaining vertices top-down. A vertex at the same y as the previous one
        // stores null, so the sweep skips straight past horizontal runs.
        for (int j = 1; j < pts.size(); j++) {
            p = (Point2D.Double) pts.get(j);

            if (p.y == p0.y) {
                segments.add(null);
            } else {
                segments.add(new ArrayList(segment));
            }

            index = UnitUtils.indexOfIdentity(poly, p);

            if (index - 1 >= 0) {
                previous = (Point2D.Double) poly.get(index - 1);
            } else {
                previous = (Point2D.Double) poly.get(poly.size() - 1);
            }

            if (index + 1 < poly.size()) {
                next = (Point2D.Double) poly.get(index + 1);
            } else {
                next = (Point2D.Double) poly.get(0);
            }

            // Edges that end at p are removed. p is found as the second element of a pair, and
            // both entries of that pair are dropped. A vertex with two upper neighbours loses both
            // edges.
            if (previous.y <= p.y) {
                index = UnitUtils.indexOfIdentity(segment, p);

                if (index != -1) // remove point
                {
                    segment.remove(index);
                    segment.remove(index - 1);
                }
            }

            if (next.y <= p.y) {
                index = UnitUtils.indexOfIdentity(segment, p);

                if (index != -1) // remove point
                {
                    segment.remove(index);
                    segment.remove(index - 1);
                }
            }

            if (previous.y > p.y) {
                segment.add(p);
                segment.add(previous);
            }
            if (next.y > p.y) {
                segment.add(p);
                segment.add(next);
            }
            p0 = p;
        }

        // Starts the sweep at the first vertex and its empty edge list.
        p0 = (Point2D.Double) pts.get(i);

        ArrayList scanline;
        double x1, y1, x2, y2, xi;
        scanline = (ArrayList) segments.get(i);
        ArrayList<Anchor> segmentList;

        double y = startY;
        while (y < endY) {
            // Once the scanline reaches the current vertex, the sweep moves to the next vertex's
            // edge snapshot. Null snapshots, and vertices the scanline has already passed, are
            // skipped without advancing y.
            if (y >= p0.y) {
                i++;

                if (i >= pts.size()) {
                    return scanlines;
                }
                p0 = (Point2D.Double) pts.get(i);
                scanline = (ArrayList) segments.get(i);

                // retry the same scanline with the next point
                if (scanline == null || y > p0.y && i + 1 < pts.size() && y >= ((Point2D.Double) pts.get(i + 1)).y) {
                    continue;
                }
            }

            // One x crossing per active edge. The sorted crossings are paired into fill spans,
            // even-odd style.
            double anchors[] = new double[scanline.size() / 2];
            int n = 0;

            for (int j = 0; j < scanline.size(); j += 2) {
                Point2D.Double p1 = (Point2D.Double) scanline.get(j);
                Point2D.Double p2 = (Point2D.Double) scanline.get(j + 1);

                x1 = p1.x;
                y1 = p1.y;
                x2 = p2.x;
                y2 = p2.y;

                if (p1.x == p2.x) {
                    xi = p1.x;
                } else {
                    // Solves the edge's line for x at this y. The edge (0,0) to (10,20) at y 5
                    // gives (5 × -10) / -20 = 2.5. The result is clamped to the edge's x range.
                    xi = (y * (x1 - x2) - y2 * x1 + y1 * x2) / (y1 - y2);

                    if (p1.x < p2.x) {
                        xi = ValueConverter.clamp(p1.x, xi, p2.x);
                    } else {
                        xi = ValueConverter.clamp(p2.x, xi, p1.x);
                    }
                }
                anchors[n] = xi;
                n++;
            }

            Arrays.sort(anchors);

            segmentList = new ArrayList<Anchor>(anchors.length / 2);

            for (int k = 0; k < anchors.length; k += 2) {
                segmentList.add(new Anchor(anchors[k], anchors[k + 1]));
            }
            scanlines.add(segmentList);
            // Rows are added at unit spacing, so row k of the result stands for y = startY + k,
            // matching globalSegments.
            y += 1.0;
        }
        return scanlines;
    }

    /**
     * Re-fits and re-places the content at the subclass reference point, then binds the overlay to
     * this box again so its shadow follows the new geometry.
     */
    public void refreshLinks() {
        if (content != null) {
            content.fitToBox(getReferenceX(), getReferenceY());
            content.layoutPosition(getReferenceX(), getReferenceY());
        }

        if (overlay != null) {
            overlay.setShape(this);
        }
    }

    /**
     * Adds the angle to the box rotation modulo 2π and snaps results within 0.01 rad of zero to
     * exactly 0. The result can be negative, since Java's % keeps the sign. Example: 6.28 plus
     * 0.005 gives about 0.0018, which becomes 0.
     */
    public void rotateBy(double angle) {
        getTable().markPageChanged(new Integer(column));
        double α = (rotation + angle) % (2 * Math.PI);

        if (α > -0.01 && α < 0.01) {
            α = 0;
        }
        setAttribute("rotation", new Double(α));
        invalidate();
    }

    /**
     * Rotates the content image by the given angle.
     */
    public void rotateContentBy(double angle) {
        if (content == null) {
            return;
        }
        getTable().markPageChanged(new Integer(column));

        // Same normalisation and near-zero snap as rotateBy, applied to the content's own
        // rotation.
        double α = (content.getRotation() + angle) % (2 * Math.PI);

        if (α > -0.01 && α < 0.01) {
            α = 0;
        }

        // For free content, with position and scale mode both 0, the offset is corrected so the
        // image centre stays put while its bounding box changes size. Content that is placed or
        // scaled automatically is not moved here.
        if (content.getPositionMode() == 0
                && content.getScaleMode() == 0) {
            // Find translation to keep image position constant
            Rectangle2D.Double r = new Rectangle2D.Double(0, 0, content.getScaledWidth(), content.getScaledHeight());
            // Remove original rotation from shape
            Rectangle2D a1 = AffineTransform.getRotateInstance(-content.getRotation()).createTransformedShape(r).getBounds2D();
            // Translate rectangle so is upper left corner at 0,0
            AffineTransform af = AffineTransform.getTranslateInstance(-a1.getX(), -a1.getY());
            af.rotate(-content.getRotation());
            // Each bounding box is translated to start at 0,0, so its centre is half its rotated
            // size. A 100×50 image turned from 0 to π/2 moves its centre from (50,25) to (25,50),
            // so x grows by 25 and y drops by 25.
            a1 = af.createTransformedShape(r).getBounds2D();

            // Remove new rotation from shape
            Rectangle2D a2 = AffineTransform.getRotateInstance(-α).createTransformedShape(r).getBounds2D();

            // Translate rectangle so is upper left corner at 0,0
            af = AffineTransform.getTranslateInstance(-a2.getX(), -a2.getY());
            af.rotate(-α);
            a2 = af.createTransformedShape(r).getBounds2D();

            // Find new translation to original coordinates
            double dxFinal = a2.getCenterX() - a1.getCenterX();
            double dyFinal = a2.getCenterY() - a1.getCenterY();

            // Store compensated position
            content.setAttribute("x", new Double(content.getX() - dxFinal));
            content.setAttribute("y", new Double(content.getY() - dyFinal));
        }
        // Save image rotation
        content.setAttribute("rotation", new Double(α));

        invalidate();

        // For linkMode 2 the box is only invalidated. Other modes also re-fit the content and
        // rebind the overlay through refreshLinks.
        if (this.linkMode == 2) {
            invalidate();
        } else {
            refreshLinks();
        }
    }

    /**
     * Only content whose position is not locked is repositioned.
     */
    public void autoPosition() {
        // Content with a non-zero alignment is left untouched, and so is a box without content.
        if (content == null || content.getAlignment() != 0) {
            return;
        }
        getTable().markPageChanged(new Integer(column));
        // Sets the content's auto-pos attribute to 2, then refreshes the layout the same way as
        // rotateContentBy.
        content.setAttribute("auto-pos", new Integer(2));

        if (this.linkMode == 2) {
            invalidate();
        } else {
            refreshLinks();
        }
    }

    public abstract void refreshLayout();

    /**
     * Chosen by paint when highlighted is not 1. drawForeground is used for 1. Both are drawn with
     * the frame colour and the thin stroke.
     */
    public abstract void drawBackground(Graphics2D g2, double zoom);

    public abstract void drawForeground(Graphics2D g2, double zoom);

    /**
     * Span list used as globalSegments when no linked box overlaps this one. Its row layout must
     * match the one computeSegments builds.
     */
    public abstract ArrayList getFullSegments();

    /**
     * This box's own free spans at scanline y. computeSegments copies them before cutting, so the
     * returned list is not changed there.
     */
    public abstract ArrayList getSegmentsAt(double y);

    /**
     * Spans that this box occupies at scanline y, expressed in another box's frame from that box's
     * text angle, box angle and pivot.
     */
    public abstract ArrayList getSegmentsFor(double y, double textAngle, double boxAngle, double pivotX, double pivotY);

    public abstract BoxPropertiesDialog getLayer();

    public abstract void moveBy(double x, double y);

    /**
     * Called after content, rotation or position changes, including once or twice in
     * rotateContentBy.
     */
    public abstract void invalidate();

    public abstract void updateBounds();

    public abstract void onAttached();

    public abstract void onDetached();

    public abstract void onChanged();

    public abstract Object hitTest(double x, double y);

    public abstract Shape buildOutline(int modifiers, Object prev, double thickness, double offset, double margin, double angle);

    public abstract void onPaintStart();

    public abstract void onPaintEnd();
}
