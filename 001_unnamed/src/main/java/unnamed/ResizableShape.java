/*
 * Base for editable boxes whose geometry is a RectangularShape. mainShape holds the committed
 * frame, draftShape holds the preview built while a handle is dragged, and outlineShape is a
 * reusable inset or outset copy used for stroking. Editing runs hitTest to pick a handle, then
 * buildOutline on each drag step to resize or move draftShape, with snapping and column changes,
 * and to return a preview placed on the page. onPaintStart then writes the draft into attributes
 * and onPaintEnd resets it. Text layout reads per-scanline segment lists cached from the flattened
 * outline, and invalidate drops those caches after geometry changes.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;

public abstract class ResizableShape extends BoxElement
{
    /**
     * Committed frame; every x, y, width and height accessor reads or rewrites it while keeping
     * the other three values.
     */
    protected RectangularShape mainShape;
    /**
     * Reused by getOutlineShape for the inset or outset frame so no shape is allocated per call;
     * it only matters for anchor 1 or 2.
     */
    protected RectangularShape outlineShape;
    /**
     * Preview frame changed during a drag; invalidate and onPaintEnd copy the committed frame back
     * into it, and onPaintStart commits it.
     */
    protected RectangularShape draftShape;
    /**
     * Margins only widen the outline that subclasses build in createOutline, which feeds the
     * rotated scanlines; the drawn frame ignores them.
     */
    protected double marginLeft = 0.0D;
    protected double marginRight = 0.0D;
    protected double marginTop = 0.0D;
    protected double marginBottom = 0.0D;
    /**
     * Scanline cache built by buildPaths, with one row per whole unit counted from startY; null
     * means it must be rebuilt.
     */
    ArrayList segmentLists;
    /**
     * Scanline cache built by buildRotatedPaths, with rows counted from lowerBound; it is valid
     * only for the angles and anchor stored in lastU to lastX.
     */
    ArrayList rotatedSegmentLists;
    /**
     * Arguments of the last buildRotatedPaths call, compared in getSegmentsFor to decide whether
     * the cache can be reused.
     */
    private double lastU;
    private double lastV;
    private double lastW;
    private double lastX;

    public ResizableShape(XmlElement element)
    {
        super(element);
    }

    /**
     * Outline used for rotated scanlines when the box does not clip to its content; subclasses
     * widen the frame by the margins here.
     */
    public abstract Shape createOutline();

    @Override
    public void setLocation(double x, double y) {
        // Moves the frame while keeping its current width and height.
        this.mainShape.setFrame(x, y, getReferenceX(), getReferenceY());
    }

    public void setX(double x) {
        this.mainShape.setFrame(x, getY(), getReferenceX(), getReferenceY());
    }

    public double getX() {
        return this.mainShape.getX();
    }

    public void setY(double y) {
        this.mainShape.setFrame(getX(), y, getReferenceX(), getReferenceY());
    }

    public double getY() {
        return this.mainShape.getY();
    }

    public void setWidth(double width) {
        this.mainShape.setFrame(getX(), getY(), width, getReferenceY());
    }

    /**
     * Width of the frame; getReferenceY is its height.
     */
    @Override
    public double getReferenceX() {
        return this.mainShape.getWidth();
    }

    public void setHeight(double height) {
        this.mainShape.setFrame(getX(), getY(), getReferenceX(), height);
    }

    @Override
    public double getReferenceY() {
        return this.mainShape.getHeight();
    }

    public void setFrame(double x, double y, double width, double height) {
        this.mainShape.setFrame(x, y, width, height);
    }

    public void setFrameFromPoint(Point2D.Double origin, double width, double height)
    {
        this.mainShape.setFrame(origin.x, origin.y, width, height);
    }

    /**
     * Centre of the frame, used as the pivot when buildRotatedPaths undoes the box rotation.
     */
    @Override
    public double getPivotX() {
        return this.mainShape.getCenterX();
    }

    @Override
    public double getPivotY() {
        return this.mainShape.getCenterY();
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public double getMarginLeft() {
        return this.marginLeft;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    public double getMarginRight() {
        return this.marginRight;
    }

    public void setMarginTop(double marginTop) {
        this.marginTop = marginTop;
    }

    public double getMarginTop() {
        return this.marginTop;
    }

    public void setMarginBottom(double marginBottom) {
        this.marginBottom = marginBottom;
    }

    public double getMarginBottom() {
        return this.marginBottom;
    }

    @Override
    public Shape getShape() {
        return this.mainShape;
    }

    @Override
    public Shape getOutlineShape() {
        // Anchor 1 insets the frame by half the stroke on each side, so a 100x50 box at (10,10)
        // with line width 2 becomes 98x48 at (11,11); anchor 2 outsets it the same way.
        switch (this.anchor)
        {
        case 1:
            this.outlineShape.setFrame(getX() + this.outline.getLineWidth() / 2.0D, getY() + this.outline.getLineWidth() / 2.0D, getReferenceX() - this.outline.getLineWidth(), getReferenceY() - this.outline.getLineWidth());

            break;
        case 2:
            this.outlineShape.setFrame(getX() - this.outline.getLineWidth() / 2.0D, getY() - this.outline.getLineWidth() / 2.0D, getReferenceX() + this.outline.getLineWidth(), getReferenceY() + this.outline.getLineWidth());

            break;
        default:
            // Any other anchor strokes the frame itself, centred on its edge.
            return this.mainShape;
        }
        return this.outlineShape;
    }

    @Override
    public void drawBackground(Graphics2D g, double scale)
    {
        // The scale is applied to the current transform and then undone, so the caller's
        // Graphics2D transform is left as it was.
        AffineTransform savedTransform = g.getTransform();

        g.scale(scale, scale);

        g.draw(this.mainShape);
        g.setTransform(savedTransform);
    }

    @Override
    public void drawForeground(Graphics2D g, double scale)
    {
        AffineTransform savedTransform = g.getTransform();

        g.scale(scale, scale);

        g.draw(this.mainShape);

        Color savedColor = g.getColor();
        // Handles are 10-unit squares centred on corners and edge midpoints, painted in two
        // passes: a white fill, then an outline in the caller's colour.
        g.setColor(Color.WHITE);

        // Top and bottom midpoint handles change the height, so they are hidden when snapMode 2 or
        // 3 blocks vertical change; the left and right pair is hidden for 1 or 3, matching
        // hitTest.
        if ((this.snapMode != 2) && (this.snapMode != 3))
        {
            g.fill(new Rectangle2D.Double(getX() + getReferenceX() / 2.0D - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

            g.fill(new Rectangle2D.Double(getX() + getReferenceX() / 2.0D - 5.0D, getY() + getReferenceY() - 5.0D, 10.0D, 10.0D));
        }

        if ((this.snapMode != 1) && (this.snapMode != 3))
        {
            g.fill(new Rectangle2D.Double(getX() + getReferenceX() - 5.0D, getY() + getReferenceY() / 2.0D - 5.0D, 10.0D, 10.0D));

            g.fill(new Rectangle2D.Double(getX() - 5.0D, getY() + getReferenceY() / 2.0D - 5.0D, 10.0D, 10.0D));
        }

        // The bottom-right corner is left out of the white pass.
        g.fill(new Rectangle2D.Double(getX() - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

        g.fill(new Rectangle2D.Double(getX() + getReferenceX() - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

        g.fill(new Rectangle2D.Double(getX() - 5.0D, getY() + getReferenceY() - 5.0D, 10.0D, 10.0D));

        g.setColor(savedColor);

        if ((this.snapMode != 2) && (this.snapMode != 3))
        {
            g.draw(new Rectangle2D.Double(getX() + getReferenceX() / 2.0D - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

            g.draw(new Rectangle2D.Double(getX() + getReferenceX() / 2.0D - 5.0D, getY() + getReferenceY() - 5.0D, 10.0D, 10.0D));
        }

        if ((this.snapMode != 1) && (this.snapMode != 3))
        {
            g.draw(new Rectangle2D.Double(getX() + getReferenceX() - 5.0D, getY() + getReferenceY() / 2.0D - 5.0D, 10.0D, 10.0D));

            g.draw(new Rectangle2D.Double(getX() - 5.0D, getY() + getReferenceY() / 2.0D - 5.0D, 10.0D, 10.0D));
        }

        g.draw(new Rectangle2D.Double(getX() - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

        g.draw(new Rectangle2D.Double(getX() + getReferenceX() - 5.0D, getY() - 5.0D, 10.0D, 10.0D));

        // The bottom-right corner is filled solid in the caller's colour and one unit larger,
        // setting it apart from the other handles; it is also the handle that can keep proportions
        // in computeResizedShape.
        g.fill(new Rectangle2D.Double(getX() + getReferenceX() - 6.0D, getY() + getReferenceY() - 6.0D, 11.0D, 11.0D));

        g.draw(new Rectangle2D.Double(getX() - 5.0D, getY() + getReferenceY() - 5.0D, 10.0D, 10.0D));

        g.setTransform(savedTransform);
    }

    @Override
    public ArrayList getFullSegments()
    {
        // Built lazily on first use after invalidate clears it.
        if (this.segmentLists == null) {
            buildPaths();
        }
        return this.segmentLists;
    }

    @Override
    public ArrayList getSegmentsAt(double y)
    {
        // Rows lie one unit apart starting at startY, so with startY 100 a y of 104.6 rounds to
        // row 5; a row out of range yields a new empty list rather than null.
        int index = (int)Math.round(y - this.startY);
        ArrayList segments = getFullSegments();
        if ((index >= 0) && (index < segments.size())) {
            return (ArrayList)segments.get(index);
        }
        return new ArrayList();
    }

    @Override
    public ArrayList getSegmentsFor(double y, double baseAngle, double angle, double anchorX, double anchorY)
    {
        // The anchor only matters for a non-zero angle, because a zero rotation about any point is
        // the identity; anchor changes alone therefore do not force a rebuild in that case.
        if ((this.lastU != baseAngle) || (this.lastV != angle) || ((angle != 0.0D) && ((this.lastW != anchorX) || (this.lastX != anchorY))) || (this.rotatedSegmentLists == null))
        {
            this.lastU = baseAngle;
            this.lastV = angle;
            this.lastW = anchorX;
            this.lastX = anchorY;

            buildRotatedPaths(baseAngle, angle, anchorX, anchorY);
        }
        // Rows here are counted from the rotated outline's lowerBound, not from startY.
        int index = (int)Math.round(y - this.lowerBound);
        if ((index >= 0) && (index < this.rotatedSegmentLists.size())) {
            return (ArrayList)this.rotatedSegmentLists.get(index);
        }
        return new ArrayList();
    }

    @Override
    public void invalidate()
    {
        // Marks the owning list dirty, refreshes the bounds and drops every cache, so the next
        // segment query rebuilds from the new frame.
        getItemList().dirty = true;

        updateBounds();

        this.clipShape = null;

        this.segmentLists = null;
        this.rotatedSegmentLists = null;

        refreshLinks();

        // Discards any pending preview: the draft and the target column go back to the committed
        // frame and column.
        this.draftShape.setFrame(this.mainShape.getFrame());

        this.columnIndex = this.column;
    }

    public void updateBounds()
    {
        // left, top, right and bottom mirror the frame edges; refreshLayout, buildRotatedPaths and
        // the move code read these fields rather than the shape.
        this.left = getX();
        this.top = getY();
        this.right = (this.left + getReferenceX());
        this.bottom = (this.top + getReferenceY());
    }

    protected void buildPaths()
    {
        ArrayList points = new ArrayList();
        double[] coords = new double[6];

        // The frame is rotated by textRotation about the origin and flattened with flatness 1.0,
        // so curved parts become straight segments for the scanline computation.
        PathIterator iterator = this.mainShape.getPathIterator(AffineTransform.getRotateInstance(this.textRotation), 1.0D);

        if (!iterator.isDone()) {
            iterator.currentSegment(coords);
            points.add(new Point2D.Double(coords[0], coords[1]));

            iterator.next();

            // The first point seeds the x range (centerX as minimum, unusedL as maximum) and the y
            // range (startY as minimum, endY as maximum); later points widen them.
            this.centerX = (this.unusedL = coords[0]);
            this.startY = (this.endY = coords[1]);

            while (!iterator.isDone()) {
                iterator.currentSegment(coords);
                points.add(new Point2D.Double(coords[0], coords[1]));

                iterator.next();

                if (coords[0] < this.centerX) {
                    this.centerX = coords[0];
                } else if (coords[0] > this.unusedL) {
                    this.unusedL = coords[0];
                }
                if (coords[1] < this.startY) {
                    this.startY = coords[1];
                } else if (coords[1] > this.endY) {
                    this.endY = coords[1];
                }
            }
        }
        // startY is the origin of the row index that getSegmentsAt uses.
        this.segmentLists = computeScanlines(points, this.startY, this.endY);
    }

    protected void buildRotatedPaths(double baseAngle, double angle, double anchorX, double anchorY)
    {
        // Points go through these rotations in reverse order of the calls: first the box rotation
        // is undone about its centre, then they turn by angle about the anchor, then by baseAngle
        // about the origin.
        AffineTransform transform = AffineTransform.getRotateInstance(baseAngle);

        transform.rotate(angle, anchorX, anchorY);
        transform.rotate(-this.rotation, getPivotX(), getPivotY());

        ArrayList points = new ArrayList();
        double[] coords = new double[6];

        PathIterator iterator;

        // With linkMode 2 and content present, scanlines follow the content outline, moved from
        // box-local to page coordinates and cut to the frame; otherwise the margin-widened
        // createOutline is used.
        if ((this.linkMode == 2) && (this.content != null)) {
            Area area = this.content.getOutline();

            area.transform(AffineTransform.getTranslateInstance(this.left, this.top));

            // clipShape refers to the same Area object, so after the intersect below it holds the
            // clipped result too.
            this.clipShape = area;

            area.intersect(new Area(this.mainShape));

            iterator = area.getPathIterator(transform, 1.0D);
        } else {
            iterator = createOutline().getPathIterator(transform, 1.0D);
        }

        if (!iterator.isDone()) {
            iterator.currentSegment(coords);
            points.add(new Point2D.Double(coords[0], coords[1]));

            iterator.next();

            // Only the y range is tracked here; it sets the row count and the index origin for
            // getSegmentsFor.
            this.lowerBound = (this.upperBound = coords[1]);

            while (!iterator.isDone()) {
                iterator.currentSegment(coords);
                points.add(new Point2D.Double(coords[0], coords[1]));

                iterator.next();

                if (coords[1] < this.lowerBound) {
                    this.lowerBound = coords[1];
                } else if (coords[1] > this.upperBound) {
                    this.upperBound = coords[1];
                }
            }
        }
        this.rotatedSegmentLists = computeScanlines(points, this.lowerBound, this.upperBound);
    }

    @Override
    public void refreshLayout()
    {
        updateBounds();

        // The absolute position is the column origin plus the box's top-left corner; findIndex
        // picks the column that contains it.
        double absoluteX = getXCoordinate(this.column) + this.left;
        double absoluteY = getYCoordinate(this.column) + this.top;

        int newColumn = findIndex(absoluteX, absoluteY);

        if (newColumn != this.column) {
            // x is moved from the old column's origin to the new one so the absolute position
            // stays fixed: with old origin 0, new origin 600 and x 650, the new x is 50.
            setAttribute("x", new Double(getX() + absoluteX - getXCoordinate(newColumn) - this.left));

            setAttribute("y", new Double(getY() + absoluteY - getYCoordinate(newColumn) - this.top));

            setAttribute("page", new Integer(newColumn));

            updateBounds();

            getTable().markPageChanged(new Integer(this.column));
        }
    }

    // Handles are numbered clockwise from the top-left corner (0..7); -1 means the body itself.
    @Override
    public Object hitTest(double x, double y)
    {
        // The point is first mapped into the box's own unrotated frame. Within an 8-unit radius,
        // corners take priority over midpoints and midpoints over the body; midpoints are skipped
        // by the same snapMode rules as in drawForeground.
        Point2D.Double point = toLocalPoint(x, y);
        if (point.distance(getX(), getY()) <= 8.0D) {
            return newHandle(0);
        }
        if (point.distance(getX() + getReferenceX(), getY()) <= 8.0D) {
            return newHandle(2);
        }
        if (point.distance(getX() + getReferenceX(), getY() + getReferenceY()) <= 8.0D) {
            return newHandle(4);
        }
        if (point.distance(getX(), getY() + getReferenceY()) <= 8.0D) {
            return newHandle(6);
        }
        if ((this.snapMode != 2) && (this.snapMode != 3)) {
            if (point.distance(getX() + getReferenceX() / 2.0D, getY()) <= 8.0D) {
                return newHandle(1);
            }
            if (point.distance(getX() + getReferenceX() / 2.0D, getY() + getReferenceY()) <= 8.0D) {
                return newHandle(5);
            }
        }
        if ((this.snapMode != 1) && (this.snapMode != 3)) {
            if (point.distance(getX() + getReferenceX(), getY() + getReferenceY() / 2.0D) <= 8.0D) {
                return newHandle(3);
            }
            if (point.distance(getX(), getY() + getReferenceY() / 2.0D) <= 8.0D) {
                return newHandle(7);
            }
        }
        // A point inside the frame but away from every handle grabs the whole box for moving.
        if (this.mainShape.contains(point.x, point.y)) {
            return newHandle(-1);
        }
        return null;
    }

    public Integer newHandle(int handle) {
        // When isOwnerFirst is false this yields null, which hitTest returns at once, so the box
        // reports no hit at all, even on its body.
        return isOwnerFirst() ? new Integer(handle) : null;
    }

    @Override
    public Shape buildOutline(int mode, Object handle, double startX, double startY, double endX, double endY)
    {
        if (handle == null) {
            return null;
        }
        // snapMode 2 removes vertical motion, 1 removes horizontal motion and 3 forbids any
        // change, for both resizing and moving.
        if (this.snapMode == 2)
            endY = startY;
        else if (this.snapMode == 1)
            endX = startX;
        else if (this.snapMode == 3) {
            return null;
        }
        // Handles 0 to 7 resize; -1, from a body hit, moves the box.
        int handleIndex = ((Integer)handle).intValue();

        if (handleIndex >= 0) {
            return computeResizedShape(mode, handleIndex, endX - startX, endY - startY);
        }
        return getSnappedMoveShape(endX - startX, endY - startY);
    }

    protected Shape getSnappedMoveShape(double dx, double dy)
    {
        // A box held in a container gets no move preview.
        if (hasContainer()) {
            return null;
        }
        double absoluteX = getXCoordinate(this.column) + this.left + dx;
        double absoluteY = getYCoordinate(this.column) + this.top + dy;

        // columnIndex records the target column for the commit in onPaintStart; if the drag
        // crosses into another column, the delta is re-expressed from that column's origin so the
        // box keeps its absolute position.
        this.columnIndex = findIndex(absoluteX, absoluteY);

        if (this.columnIndex != this.column) {
            dx = absoluteX - getXCoordinate(this.columnIndex) - this.left;
            dy = absoluteY - getYCoordinate(this.columnIndex) - this.top;
        }
        this.draftShape.setFrame(getX() + dx, getY() + dy, getReferenceX(), getReferenceY());

        // Magnet snapping applies only to unrotated boxes, and here it keeps the size while it
        // snaps the position.
        if (this.rotation == 0.0D) {
            applyMagnet(this.draftShape, true);
        }
        // The preview is returned in absolute coordinates: shifted by the target column's origin
        // and turned by the box rotation about its own centre.
        AffineTransform transform = AffineTransform.getTranslateInstance(getXCoordinate(this.columnIndex), getYCoordinate(this.columnIndex));

        transform.rotate(-this.rotation, this.draftShape.getCenterX(), this.draftShape.getCenterY());

        return transform.createTransformedShape(this.draftShape);
    }

    protected Shape computeResizedShape(int mode, int handle, double dx, double dy)
    {
        Point2D.Double delta = new Point2D.Double(dx, dy);
        // The mouse delta is rotated by the box rotation into the box's own axes, because the box
        // is displayed rotated by the negative angle.
        AffineTransform.getRotateInstance(this.rotation).transform(delta, delta);

        // Each handle keeps the opposite edge or corner fixed; normalizedRect flips negative
        // sizes, so dragging past the fixed side mirrors the box. Handle values outside 0 to 7
        // leave draftShape unchanged.
        switch (handle) {
        case 0:
            // Top-left: the corner follows the delta while the bottom-right corner stays, so the
            // new width is the old width minus dx.
            Point2D.Double corner = new Point2D.Double(getX() + delta.x, getY() + delta.y);

            this.draftShape.setFrame(rectFromAnchor(corner, getX() + getReferenceX() - corner.x, getY() + getReferenceY() - corner.y));

            break;
        case 1:
            corner = new Point2D.Double(getX(), getY() + delta.y);

            this.draftShape.setFrame(rectFromAnchor(corner, getX() + getReferenceX() - corner.x, getY() + getReferenceY() - corner.y));

            break;
        case 2:
            // Top-right: the top edge follows dy and the right edge follows dx.
            corner = new Point2D.Double(getX(), getY() + delta.y);

            this.draftShape.setFrame(rectFromAnchor(corner, getX() + getReferenceX() + delta.x - corner.x, getY() + getReferenceY() - corner.y));

            break;
        case 3:
            this.draftShape.setFrame(normalizedRect(getX(), getY(), getReferenceX() + delta.x, getReferenceY()));

            break;
        case 4:
            // Mode 1 keeps the aspect ratio using the larger relative change: a 100x50 box dragged
            // by (20, 5) has factors 0.2 and 0.1, so dy becomes 10 and the result is 120x60.
            if (mode == 1) {
                double scaleX = delta.x / getReferenceX();
                double scaleY = delta.y / getReferenceY();
                if (scaleX > scaleY)
                    delta.y = (scaleX * getReferenceY());
                else {
                    delta.x = (scaleY * getReferenceX());
                }
            }
            this.draftShape.setFrame(normalizedRect(getX(), getY(), getReferenceX() + delta.x, getReferenceY() + delta.y));

            break;
        case 5:
            this.draftShape.setFrame(normalizedRect(getX(), getY(), getReferenceX(), getReferenceY() + delta.y));

            break;
        case 6:
            // Bottom-left: the left edge follows dx and the bottom edge follows dy.
            corner = new Point2D.Double(getX() + delta.x, getY());

            this.draftShape.setFrame(rectFromAnchor(corner, getX() + getReferenceX() - corner.x, getY() + getReferenceY() + delta.y - corner.y));

            break;
        case 7:
            corner = new Point2D.Double(getX() + delta.x, getY());

            this.draftShape.setFrame(rectFromAnchor(corner, getX() + getReferenceX() - corner.x, getY() + getReferenceY() - corner.y));

            break;
        }

        // Magnet snapping here may change the size, since keepSize is false.
        if (this.rotation == 0.0D) {
            applyMagnet(this.draftShape, false);
        }
        AffineTransform transform = AffineTransform.getTranslateInstance(getXCoordinate(this.columnIndex), getYCoordinate(this.columnIndex));

        if (this.rotation == 0.0D) {
            return transform.createTransformedShape(this.draftShape);
        }
        // A rotated preview turns about the committed box's centre, so the fixed edge stays where
        // the user sees it.
        transform.rotate(-this.rotation, this.mainShape.getCenterX(), this.mainShape.getCenterY());

        Shape resultShape = transform.createTransformedShape(this.draftShape);

        // Rotating by minus the angle about one centre and then by the angle about another is a
        // pure translation; shifting draftShape by it means the committed box, turned about its
        // own centre, lands where the preview was drawn.
        transform = AffineTransform.getRotateInstance(-this.rotation, this.mainShape.getCenterX(), this.mainShape.getCenterY());

        transform.rotate(this.rotation, this.draftShape.getCenterX(), this.draftShape.getCenterY());

        this.draftShape.setFrame(this.draftShape.getX() + transform.getTranslateX(), this.draftShape.getY() + transform.getTranslateY(), this.draftShape.getWidth(), this.draftShape.getHeight());

        return resultShape;
    }

    public void applyMagnet(RectangularShape shape, boolean keepSize)
    {
        // Snapping is skipped only when all three preferences are false.
        boolean magnetOnColumn = Preferences.getBoolean("General.MagnetBoxOnColumn", true);
        boolean magnetX = Preferences.getBoolean("General.MagnetBox_X", false);
        boolean magnetY = Preferences.getBoolean("General.MagnetBox_Y", false);
        if ((!magnetOnColumn) && (!magnetX) && (!magnetY)) {
            return;
        }
        double x1 = shape.getX();
        double y1 = shape.getY();
        double x2 = shape.getX() + shape.getWidth();
        double y2 = shape.getY() + shape.getHeight();

        // Both diagonal corners are snapped independently through snapPoint.
        Point2D.Double topLeft = snapPoint(x1, y1);
        Point2D.Double bottomRight = snapPoint(x2, y2);

        // With keepSize, if only one edge on an axis snapped, the other edge moves by the same
        // amount so the size holds: x1 10 unchanged and x2 110 snapped to 112 gives x1 12. If both
        // or neither snapped, the snapped values stand.
        if (keepSize) {
            if ((x1 == topLeft.x) && (x2 != bottomRight.x)) {
                topLeft.x = (x1 + (bottomRight.x - x2));
            }
            else if ((x1 != topLeft.x) && (x2 == bottomRight.x)) {
                bottomRight.x = (x2 + (topLeft.x - x1));
            }

            if ((y1 == topLeft.y) && (y2 != bottomRight.y)) {
                topLeft.y = (y1 + (bottomRight.y - y2));
            }
            else if ((y1 != topLeft.y) && (y2 == bottomRight.y)) {
                bottomRight.y = (y2 + (topLeft.y - y1));
            }
        }

        shape.setFrameFromDiagonal(topLeft, bottomRight);
    }

    @Override
    public void onChanged()
    {
        // Acts only when no snap constraint is set.
        if (this.snapMode != 0) {
            return;
        }
        getTable().markPageChanged(new Integer(this.column));

        setAttribute("x", new Double(getX() - this.left));

        setAttribute("y", new Double(getY() - this.top));

        if (this.column == 0) {
            setAttribute("page", new Integer(1));
        }
        invalidate();
    }

    @Override
    public void moveBy(double dx, double dy)
    {
        if (this.snapMode == 2)
            dy = 0.0D;
        else if (this.snapMode == 1)
            dx = 0.0D;
        else if (this.snapMode == 3) {
            return;
        }
        // The page being left is marked first; refreshLayout may then move the box to another
        // column.
        getTable().markPageChanged(new Integer(this.column));

        setAttribute("x", new Double(getX() + dx));

        setAttribute("y", new Double(getY() + dy));

        refreshLayout();
        invalidate();
    }

    @Override
    public void onPaintStart()
    {
        // Commits the preview: draftShape's frame and the columnIndex chosen during the drag
        // become the attributes. The page is marked before and after, so if column differs
        // afterwards, both the old and the new page are marked.
        getTable().markPageChanged(new Integer(this.column));

        setAttribute("x", new Double(this.draftShape.getX()));

        setAttribute("y", new Double(this.draftShape.getY()));

        setAttribute("width", new Double(this.draftShape.getWidth()));

        setAttribute("height", new Double(this.draftShape.getHeight()));

        setAttribute("page", new Integer(this.columnIndex));

        refreshLayout();
        invalidate();

        getTable().markPageChanged(new Integer(this.column));
    }

    @Override
    public void onPaintEnd()
    {
        // Discards the preview by copying the committed frame and column back.
        this.draftShape.setFrame(getX(), getY(), getReferenceX(), getReferenceY());

        this.columnIndex = this.column;
    }

    @Override
    public void onDetached()
    {
        if (this.content != null) {
            // Resizes the box to the content's scaled size; without content nothing changes.
            setAttribute("width", new Double(this.content.getScaledWidth()));

            setAttribute("height", new Double(this.content.getScaledHeight()));

            invalidate();
        }
    }

    @Override
    public void onAttached()
    {
        // Column 0 is left alone; otherwise the box is snapped to whole page columns and given the
        // full usable page height.
        if (this.column == 0) {
            return;
        }
        PageSequence2 sequence = getTable().getPageSequence();
        PageFormat2 format = sequence.getFormat();

        PageView page = sequence.getPage(this.column);
        double columnWidth = page.getColumnWidth();
        double columnGap = page.getColumnGap();
        double pageDepth = sequence.getPageDepth(this.column);
        double pageLength = sequence.getPageLength(this.column);
        double boxLeft = getX();
        double boxRight = boxLeft + getReferenceX();

        double newLeft = pageDepth;

        // The left edge goes to the last column start whose threshold (start minus half a gap
        // minus one) the box's left edge reaches. With pageDepth 20, column width 100, gap 10,
        // three columns and box left 140, column 1 starts at 130 with threshold 124, so newLeft is
        // 130; column 2's threshold of 234 stops the loop.
        for (int i = 1; i < page.getColumns(); i++) {
            double columnStart = pageDepth + i * (columnWidth + columnGap);
            if (boxLeft < columnStart - columnGap / 2.0D - 1.0D) {
                break;
            }
            newLeft = columnStart;
        }
        setAttribute("x", new Double(newLeft));
        double newRight = format.getPageWidth() - pageLength;
        // The right edge mirrors this from the page's right limit, stepping one column leftwards
        // at a time while the box's right edge is at most the column end plus half a gap plus one.
        for (int j = 1; j < page.getColumns(); j++) {
            double columnEnd = format.getPageWidth() - pageLength - j * (columnWidth + columnGap);
            if (boxRight > columnEnd + columnGap / 2.0D + 1.0D) {
                break;
            }
            newRight = columnEnd;
        }
        setAttribute("width", new Double(newRight - getX()));

        // Vertically the box spans from the top margin down to the page height minus both margins.
        setAttribute("y", new Double(page.getTopMargin()));

        setAttribute("height", new Double(format.getPageHeight() - page.getTopMargin() - page.getBottomMargin()));

        invalidate();
    }

    public void moveIntoBox(BoxElement box)
    {
        Article article = box.getItemList();
        // Only when the old box was removed (a non-negative index) does this box take its place at
        // the same position, with its attributes and bounds; otherwise nothing changes.
        int index = article.removeBoxIfEmpty(box);

        if (index >= 0) {
            setAttributes(box.getAttributes());

            // If the old box sits inline inside a container, that inline item's box attribute is
            // pointed at this box.
            if (box.hasContainer()) {
                int itemIndex = box.getContainer().indexOfBoxItem(box);

                ((InlineBoxElement)box.getContainer().getItem(itemIndex)).getBox().setAttribute("box", this);
            }

            article.insertBox(index, this);

            Rectangle2D bounds = box.getBounds();
            setFrame(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());

            invalidate();
        }
    }

    public static Rectangle2D.Double rectFromAnchor(Point2D.Double origin, double width, double height)
    {
        return normalizedRect(origin.x, origin.y, width, height);
    }

    /**
     * A negative size is flipped and its origin moved back: x 50 with width -20 becomes x 30 with
     * width 20.
     */
    public static Rectangle2D.Double normalizedRect(double x, double y, double width, double height)
    {
        if (width < 0.0D) {
            width = -width;
            x -= width;
        }
        if (height < 0.0D) {
            height = -height;
            y -= height;
        }
        return new Rectangle2D.Double(x, y, width, height);
    }
}
