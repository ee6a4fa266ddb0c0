package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;

/**
 * Rounded rectangle joined with a triangular arrow on one side. Every Shape query goes to outline,
 * so outline must be rebuilt after any field change. getX, getY, getWidth and getHeight describe
 * only the rectangle, while getBounds includes the arrow.
 */
public class CalloutShape extends RectangularShape {

    private Shape outline;
    private double width;
    private double height;
    private double x;
    private double y;
    private double cornerRadius;
    private double arrowLength;
    private double arrowWidth;
    /**
     * -1 selects the TrianglePath constructor without a slot argument.
     */
    private int arrowIndex = -1;
    private int side;
    private double arrowPosition;

    public CalloutShape() {
        // A 20 by 20 box at the origin with corner 5 and an arrow 5 long and 2.5 wide. It uses
        // side 0 with arrowPosition 0.5.
        this(0, 0, 20, 20, 5, 5, 2.5, 0, 0.5);
    }

    public CalloutShape(double x, double y, double width, double height,
            double cornerRadius, double arrowLength, double arrowWidth,
            int side, double arrowPosition) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.arrowLength = arrowLength;
        this.arrowWidth = arrowWidth;
        this.side = side;
        this.arrowPosition = arrowPosition;
        rebuildOutline();
    }

    public CalloutShape(double x, double y, double width, double height,
            double cornerRadius, double arrowLength, double arrowWidth,
            int side, double arrowPosition, int arrowIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.arrowLength = arrowLength;
        this.arrowWidth = arrowWidth;
        this.side = side;
        this.arrowPosition = arrowPosition;
        this.arrowIndex = arrowIndex;
        rebuildOutline();
    }

    /**
     * copies all properties of {@code p} into this object
     *
     * @param p other callout
     */
    public void copyFrom(CalloutShape p) {
        this.x = p.x;
        this.y = p.y;
        this.width = p.width;
        this.height = p.height;
        this.cornerRadius = p.cornerRadius;
        this.arrowPosition = p.arrowPosition;
        this.arrowLength = p.arrowLength;
        this.arrowWidth = p.arrowWidth;
        this.side = p.side;
        this.arrowIndex = p.arrowIndex;
        rebuildOutline();
    }

    /**
     * Clone the rectangle
     *
     * @return an independent copy
     */
    @Override
    public Object clone() {
        // Builds a new instance through the constructor instead of calling super.clone.
        return new CalloutShape(x, y, width, height,
                cornerRadius, arrowLength, arrowWidth, side,
                arrowPosition, arrowIndex);
    }

    /**
     * Test if the rectangle contains a point
     *
     * @param px x-coordinate of the point
     * @param py y-coordinate of the point
     * @return <code>true</code> if the point is inside, <code>false</code>
     * otherwise
     */
    @Override
    public boolean contains(double px, double py) {
        return outline.contains(px, py);

    }

    /**
     * Test if the rectangle contains a region
     *
     * @param rx x-coordinate of the rectangle's upper-left corner
     * @param ry y-coordinate of the rectangle's upper-left corner
     * @param rw width of the rectangle
     * @param rh height of the rectangle
     * @return <code>true</code> if the region is inside, <code>false</code> otherwise
     */
    @Override
    public boolean contains(double rx, double ry, double rw, double rh) {
        return outline.contains(rx, ry, rw, rh);
    }

    /**
     * Test if the rectangle contains a point
     *
     * @param point point to test
     * @return <code>true</code> if the point is inside, <code>false</code>
     * otherwise
     */
    @Override
    public boolean contains(Point2D point) {
        return outline.contains(point);
    }

    /**
     * Test if the rectangle contains a rectangle
     *
     * @param rectangle region to test
     * @return <code>true</code> if the rectangle is inside, <code>false</code>
     * otherwise
     */
    @Override
    public boolean contains(Rectangle2D rectangle) {
        return outline.contains(rectangle);
    }

    /**
     * @return arrow index
     */
    public int getArrowIndex() {
        return arrowIndex;
    }

    /**
     * @return corner radius
     */
    public double getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Get the bounds as a rectangle
     *
     * @return bounding box
     */
    @Override
    public Rectangle getBounds() {
        return outline.getBounds();
    }

    /**
     * Get the bounds as a rectangle
     *
     * @return bounding box
     */
    @Override
    public Rectangle2D getBounds2D() {
        return outline.getBounds2D();
    }

    /**
     * Get the height
     *
     * @return outline height
     */
    @Override
    public double getHeight() {
        return height;
    }

    /**
     * Get the outline path
     *
     * @param tr an AffineTransform
     * @return path iterator for outline
     */
    @Override
    public PathIterator getPathIterator(AffineTransform tr) {
        return outline.getPathIterator(tr);
    }

    /**
     * Get the outline path
     *
     * @param tr an AffineTransform
     * @param flatness maximum distance of a piecewise linear approximation
     * @return path iterator for outline
     */
    @Override
    public PathIterator getPathIterator(AffineTransform tr, double flatness) {
        return outline.getPathIterator(tr, flatness);
    }

    /**
     * @return relative position of the arrow
     */
    public double getArrowPosition() {
        return arrowPosition;
    }

    /**
     * @return width of arrow
     */
    public double getArrowWidth() {
        return arrowWidth;
    }

    /**
     * @return arrow side
     */
    public int getSide() {
        return side;
    }

    /**
     * @return length of arrow
     */
    public double getArrowLength() {
        return arrowLength;
    }

    /**
     * Get the width
     *
     * @return outline width
     */
    @Override
    public double getWidth() {
        return width;
    }

    /**
     * Get the left X coordinate
     *
     * @return left X coordinate
     */
    @Override
    public double getX() {
        return x;
    }

    /**
     * Get the upper Y coordinate
     *
     * @return upper Y coordinate
     */
    @Override
    public double getY() {
        return y;
    }

    /**
     * Test if an area intersects a rectangle
     *
     * @param rx x-coordinate of the rectangle's upper-left corner
     * @param ry y-coordinate of the rectangle's upper-left corner
     * @param rw width of the rectangle
     * @param rh height of the rectangle
     * @return <code>true</code> if the rectangle intersects the shape
     */
    @Override
    public boolean intersects(double rx, double ry, double rw, double rh) {
        return outline.intersects(rx, ry, rw, rh);
    }

    /**
     * Test if an area intersects a rectangle
     *
     * @param rect rectangle to check
     * @return <code>true</code> if the rectangle intersects the shape
     */
    @Override
    public boolean intersects(Rectangle2D rect) {
        return outline.intersects(rect);
    }

    /**
     * @param arrowIndex arrow index
     */
    public void setArrowIndex(int arrowIndex) {
        // Setters rebuild only when the value changes, because each rebuild creates new Area
        // objects.
        if (this.arrowIndex != arrowIndex) {
            this.arrowIndex = arrowIndex;
            rebuildOutline();
        }
    }

    /**
     * Set corner radius
     *
     * @param radius corner radius
     */
    public void setCornerRadius(double radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            rebuildOutline();
        }
    }

    /**
     * Set the relative position of the arrow
     *
     * @param arrowPosition arrow position
     */
    public void setArrowPosition(double arrowPosition) {
        if (this.arrowPosition != arrowPosition) {
            this.arrowPosition = arrowPosition;
            rebuildOutline();
        }
    }

    /**
     * Set the width of an arrow
     *
     * @param arrowWidth arrow width
     */
    public void setArrowWidth(double arrowWidth) {
        if (this.arrowWidth != arrowWidth) {
            this.arrowWidth = arrowWidth;
            rebuildOutline();
        }
    }

    /**
     * Set the arrow side
     *
     * @param side arrow side
     */
    public void setSide(int side) {
        if (this.side != side) {
            this.side = side;
            rebuildOutline();
        }
    }

    /**
     * Set the length of an arrow
     *
     * @param arrowLength arrow length
     */
    public void setArrowLength(double arrowLength) {
        if (this.arrowLength != arrowLength) {
            this.arrowLength = arrowLength;
            rebuildOutline();
        }
    }

    /**
     * Get slot ID of the arrow
     *
     * @return arrow slot passed to the triangle path
     */
    private int getArrowSlotIndex() {
        // Maps the arrow index to the slot for TrianglePath: 0 gives 1, 1 gives 0, 2 gives 1 and 3
        // gives 2. It is called only when arrowIndex is not -1.
        return Math.abs(arrowIndex - 1);
    }

    /**
     * Build the outline on every move
     */
    private void rebuildOutline() {
        // Arc width and height are diameters, so the visible corner radius is cornerRadius/2. The
        // arrow offsets below use the same half value.
        RoundRectangle2D rect = new RoundRectangle2D.Double(x, y, width, height,
                cornerRadius, cornerRadius);
        Shape callout = null;
        AffineTransform af = new AffineTransform();
        TrianglePath arrowPath;
        AffineTransform tr;

        double xpos, ypos;

        // Side 1 uses the right edge, side 2 the top edge and side 3 the left edge; 0 and any
        // other value use the bottom edge. With arrowPosition going from 0 to 1, the arrow runs
        // left to right on the bottom and bottom to top on the right. On the top it runs right to
        // left, and on the left top to bottom.
        switch (side) {
            default:
                if (arrowIndex == -1) {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 180,
                            this.arrowWidth);
                } else {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 180,
                            getArrowSlotIndex(), this.arrowWidth);
                }

                // With the defaults, xpos = (20-5-5)*0.5 = 5 and the arrow sits at x = 5+2.5+5 =
                // 12.5. Position 0 gives 7.5 and position 1 gives 17.5.
                xpos = (width - cornerRadius - arrowLength) * arrowPosition;
                tr = AffineTransform.getTranslateInstance(x + arrowLength + cornerRadius / 2 +
                        xpos, y + height);

                break;

            case 1:
                if (arrowIndex == -1) {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 270,
                            this.arrowWidth);
                } else {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 270,
                            getArrowSlotIndex(), this.arrowWidth);
                }

                // The factor is negative, so with the defaults position 0 gives y = 20-5-2.5 =
                // 12.5 and position 1 gives 2.5.
                ypos = (arrowLength + cornerRadius - height) * arrowPosition;
                tr = AffineTransform.getTranslateInstance(x + width, y + height -
                        arrowLength - cornerRadius / 2 + ypos);

                break;

            case 2:
                if (arrowIndex == -1) {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 0,
                            this.arrowWidth);
                } else {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 0,
                            getArrowSlotIndex(), this.arrowWidth);
                }

                // The factor is negative, so with the defaults position 0 gives x = 12.5 and
                // position 1 gives 2.5.
                xpos = (arrowLength + cornerRadius - width) * arrowPosition;
                tr = AffineTransform.getTranslateInstance(x + width - arrowLength -
                        cornerRadius / 2 + xpos, y);

                break;

            case 3:
                if (arrowIndex == -1) {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 90,
                            this.arrowWidth);
                } else {
                    arrowPath = new TrianglePath(0, 0, this.arrowLength, 90,
                            getArrowSlotIndex(), this.arrowWidth);
                }

                // With the defaults, position 0 gives y = 7.5 and position 1 gives 17.5.
                ypos = (height - cornerRadius - arrowLength) * arrowPosition;
                tr = AffineTransform.getTranslateInstance(x, y + arrowLength +
                        cornerRadius / 2 + ypos);

                break;
        }

        // Area union merges the arrow into the rectangle, so containment and paths treat them as
        // one shape.
        callout = new Area(rect);
        ((Area) callout).add(new Area(tr.createTransformedShape(arrowPath)));
        outline = callout;
    }

    /**
     * @return <code>true</code> if width or height is not positive
     */
    @Override
    public boolean isEmpty() {
        // Ignores the arrow; only the rectangle size counts.
        return width <= 0 || height <= 0;
    }

    /**
     * Set the frame of the outline
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @param w width
     * @param h height
     */
    @Override
    public void setFrame(double x, double y, double w, double h) {
        // RectangularShape's other setFrame and setFrameFrom methods funnel into this one, so
        // every frame change rebuilds the outline.
        this.x = x;
        this.y = y;
        width = w;
        height = h;
        rebuildOutline();
    }
}
