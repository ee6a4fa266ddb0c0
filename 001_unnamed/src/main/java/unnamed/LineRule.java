package unnamed;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Line rule styles.
 */
public class LineRule extends BaseNode {

    private ColorValue paint = ColorValue.DEFAULT;
    private int capStyle = BasicStroke.CAP_BUTT;
    private float width = 1;
    private int position = 0;
    private int orientation = 0;
    private float[] dashArray;
    /**
     * Cached stroke. The width, cap style and dash array setters reset it to null so that
     * createStroke builds it again.
     */
    private BasicStroke stroke;

    // reused for drawing
    private Line2D line = new Line2D.Double();

    public LineRule(XmlElement parent) {
        super(parent);
    }

    /**
     * The copy has no parent and no cached stroke. It shares the same paint object, and the dash
     * array goes through UnitUtils.copyFloats.
     */
    @Override
    public XmlElement copy() {
        LineRule clone = new LineRule(null);
        clone.paint = paint;
        clone.width = width;
        clone.capStyle = capStyle;
        clone.dashArray = UnitUtils.copyFloats(dashArray);
        clone.orientation = orientation;
        clone.position = position;
        return clone;
    }

    /**
     * Set the Paint of the rule
     */
    public void setPaint(ColorValue paint) {
        this.paint = paint;
    }

    /**
     * Get the Paint of the rule
     */
    public ColorValue getPaint() {
        return paint;
    }

    /**
     * Set the Width of the rule.
     */
    public void setWidth(float width) {
        this.width = width;
        stroke = null;
    }

    /**
     * Get the width of the rule.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Get the cap style of the rule.
     */
    public int getCapStyle() {
        return capStyle;
    }

    /**
     * Set the cap style of the rule. (BasicStroke.CAP_ROUND, CAP_BUTT or CAP_SQUARE)
     */
    public void setCapStyle(int capStyle) {
        this.capStyle = capStyle;
        stroke = null;
    }

    /**
     * Get the Position of the rule.
     */
    public int getPosition() {
        return orientation;
    }

    /**
     * Set the Position of the rule.
     */
    public void setPosition(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Get the Orientation of the rule
     */
    public int getOrientation() {
        return position;
    }

    /**
     * Set the Orientation of the rule.
     */
    public void setOrientation(int orientation) {
        this.position = orientation;
    }

    /**
     * Get the dash array.
     */
    public float[] getDashArray() {
        return dashArray;
    }

    /**
     * Set the dash array.
     */
    public void setDashArray(float[] dashArray) {
        this.dashArray = dashArray;
        stroke = null;
    }

    @Override
    public PropertyContainer getKind() {
        return RuleStyle.INSTANCE;
    }

    /**
     * Builds the stroke on first use and reuses it until a setter clears it. Dash lengths are
     * multiples of the width, so width 2 with {3, 1} gives dashes {6, 2}.
     */
    private Stroke createStroke() {
        if (stroke == null) {
            if (dashArray != null) {
                // BasicStroke rejects an all-zero dash array, so a zero sum builds a solid stroke.
                // The float sum keeps fractional lengths.
                float dashLength = 0;
                float[] dash = new float[dashArray.length];
                for (int x = 0; x < dash.length; x++) {
                    dash[x] = dashArray[x] * width;
                    dashLength += dash[x];
                }
                if (dashLength == 0) {
                    stroke = new BasicStroke(width, capStyle, BasicStroke.JOIN_MITER);
                } else {
                    // Miter limit 10 and dash phase 0.
                    stroke = new BasicStroke(width, capStyle, BasicStroke.JOIN_MITER, 10, dash, 0);
                }
            } else {
                stroke = new BasicStroke(width, capStyle, BasicStroke.JOIN_MITER);
            }
        }
        return stroke;
    }

    /**
     * Draw the rule in a shape.
     */
    private void drawRule(Graphics2D g2d, Shape boundingShape) {

        // Draws one straight rule inside the bounds of the shape. Orientation 0 gives a vertical
        // line; any other value gives a horizontal one. Position 0 is the centre, 1 the min edge
        // and 2 the max edge. Any other position keeps the reused line's previous coordinates.
        Rectangle2D rectangle = boundingShape.getBounds2D();

        double startX = rectangle.getMinX();
        double endX = rectangle.getMaxX();
        double startY = rectangle.getMinY();
        double endY = rectangle.getMaxY();

        if (orientation == 0) {

            // Round caps stick out half the width past each end, so the ends are pulled in to keep
            // the rule inside the box. Width 4 on a box from 0 to 100 draws from 2 to 98.
            if (capStyle == BasicStroke.CAP_ROUND) {
                startY = startY + (width / 2);
                endY = endY - (width / 2);
            }

            switch (position) {
                case 0:
                    line.setLine(rectangle.getCenterX(), startY, rectangle.getCenterX(), endY);
                    break;
                case 1:
                    line.setLine(startX, startY, startX, endY);
                    break;
                case 2:
                    line.setLine(endX, startY, endX, endY);
                    break;
                default:
                    break;
            }

        } else {

            if (capStyle == BasicStroke.CAP_ROUND) {
                startX = startX + (width / 2);
                endX = endX - (width / 2);
            }

            switch (position) {
                case 0:
                    line.setLine(startX, rectangle.getCenterY(), endX, rectangle.getCenterY());
                    break;
                case 1:
                    line.setLine(startX, startY, endX, startY);
                    break;
                case 2:
                    line.setLine(startX, endY, endX, endY);
                    break;
                default:
                    break;
            }
        }

        g2d.draw(line);
    }

    /**
     * Draw the rule in a shape.
     */
    public void drawIndexed(Graphics2D g2d, Shape boundingShape, int index) {
        // The stroke and paint must be set before drawRule, and they stay set on g2d afterwards.
        g2d.setStroke(createStroke());
        g2d.setPaint(ColorUtil.resolveColor(g2d, paint, index));
        drawRule(g2d, boundingShape);
    }

    /**
     * Draw the rule in a shape.
     */
    public void draw(Graphics2D g2d, Shape boundingShape) {
        g2d.setStroke(createStroke());
        g2d.setPaint(ColorUtil.resolveColor(g2d, paint));
        drawRule(g2d, boundingShape);
    }
}
