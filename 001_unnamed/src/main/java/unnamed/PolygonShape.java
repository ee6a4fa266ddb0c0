package unnamed;

import diva.util.java2d.Polygon2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * A box whose shape is a polygon.
 */
public class PolygonShape extends BoxElement {

    /** The polygon. */
    protected Polygon2D.Double polygon;

    /** A polygon to display during preview mode. */
    protected Polygon2D.Double previewPolygon;

    /** The path. */
    protected GeneralPath path;

    /** The stroke width. */
    protected double strokeWidth = 0;

    protected ArrayList segments;
    protected ArrayList rangeSegments;

    // The cachedXXX are used for range segments.
    private double cachedRotation;
    private double cachedAngle;
    private double cachedPivotX;
    private double cachedPivotY;

    // =========================================================================
    // [ Polygon methods ]
    // =========================================================================

    /**
     * Instantiates a new polygon shape.
     * 
     * @param source
     *        the source
     */
    public PolygonShape(XmlElement source) {
        super(source);
        polygon = new Polygon2D.Double();
        // previewPolygon starts as the same object as polygon, so outside a drag both fields refer
        // to one instance; invalidate and onPaintEnd restore this sharing.
        previewPolygon = polygon;
        path = new GeneralPath();
    }

    /**
     * Adds the point.
     * 
     * @param x
     *        the x
     * @param y
     *        the y
     */
    public void addPoint(double x, double y) {
        // The first point must start the path with moveTo; later points extend it.
        if (polygon.getVertexCount() > 0) {
            polygon.lineTo(x, y);
        } else {
            polygon.moveTo(x, y);
        }
    }

    /**
     * Removes the last point.
     */
    public void removeLastPoint() {
        // Polygons with fewer than three vertices are left alone, so this never leaves fewer than
        // two.
        if (polygon.getVertexCount() < 3) {
            return;
        }
        // A new polygon replaces the old one. Any other reference to the old object, such as
        // previewPolygon, still sees every vertex.
        Polygon2D.Double newPolygon = new Polygon2D.Double(polygon.getVertexCount() - 1);
        for (int i = 0; i < polygon.getVertexCount() - 1; i++) {
            newPolygon.lineTo(polygon.getX(i), polygon.getY(i));
        }
        polygon = newPolygon;
    }

    /**
     * Sets the vertices.
     * 
     * @param vertices
     *        the new vertices
     */
    public void setVertices(double[] vertices) {
        polygon = new Polygon2D.Double(vertices);
    }

    /**
     * Gets the vertices.
     * 
     * @return the vertices
     */
    public double[] getCoords() {
        double[] vertices = new double[polygon.getVertexCount() * 2];
        for (int i = 0, j = 0; j < polygon.getVertexCount(); j++) {
            vertices[i++] = polygon.getX(j);
            vertices[i++] = polygon.getY(j);
        }
        return vertices;
    }

    /**
     * Sets the location.
     * 
     * @param x
     *        the x
     * @param y
     *        the y
     */
    @Override
    public void setLocation(double x, double y) {
        // Bounds are refreshed first because the move is relative to the current top-left corner.
        // For example, with left 10 and top 20, setLocation(30, 20) shifts every vertex by (20,
        // 0).
        updateBounds();
        polygon.translate(x - left, y - top);
    }

    /**
     * Gets the width.
     * 
     * @return the width
     */
    @Override
    public double getReferenceX() {
        return polygon.getBounds2D().getWidth();
    }

    /**
     * Gets the height.
     * 
     * @return the height
     */
    @Override
    public double getReferenceY() {
        return polygon.getBounds2D().getHeight();
    }

    /**
     * Gets the x center.
     * 
     * @return the xCenter
     */
    @Override
    public double getPivotX() {
        // The pivot is the bounding-box center, not the vertex average, and it moves whenever the
        // bounds change.
        return polygon.getBounds2D().getCenterX();
    }

    /**
     * Gets the y center.
     * 
     * @return the yCenter
     */
    @Override
    public double getPivotY() {
        return polygon.getBounds2D().getCenterY();
    }

    /**
     * Gets the stroke width.
     * 
     * @return the strokeWidth
     */
    public double getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Sets the stroke width.
     * 
     * @param strokeWidth
     *        the strokeWidth to set
     */
    public void setStrokeWidth(double strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    // =========================================================================
    // [ Methods for BoxElement ]
    // =========================================================================

    @Override
    public Shape getShape() {
        return polygon;
    }

    /**
     * Returns the outline shape, which is the polygon itself.
     * 
     * @return the shape
     */
    @Override
    public Shape getOutlineShape() {
        return polygon;
    }

    /**
     * Each handle is a 10-by-10 square centered on its vertex in unscaled units. For example,
     * vertex (100, 50) gives a square from (95, 45) to (105, 55).
     */
    private Rectangle2D.Double[] createHandles() {
        Rectangle2D.Double[] handles = new Rectangle2D.Double[polygon.getVertexCount()];
        for (int i = 0; i < handles.length; i++) {
            double x = polygon.getX(i);
            double y = polygon.getY(i);
            handles[i] = new Rectangle2D.Double(x - 5.0, y - 5.0, 10.0, 10.0);
        }
        return handles;
    }

    /**
     * Draw background polygon for this shape.
     * 
     * @param g
     * @param dpi
     */
    @Override
    public void drawBackground(Graphics2D g, double dpi) {
        // The caller's transform is restored so the dpi scaling does not leak into later drawing.
        AffineTransform currentTransform = g.getTransform();
        g.scale(dpi, dpi);
        g.draw(polygon);
        g.setTransform(currentTransform);
    }

    @Override
    public void drawForeground(Graphics2D g, double dpi) {
        AffineTransform transform = g.getTransform();
        g.scale(dpi, dpi);
        g.draw(polygon);
        Color savedColor = g.getColor();

        // Draw handles
        g.setColor(Color.WHITE);
        Rectangle2D.Double[] handles = createHandles();
        for (int i = 0; i < handles.length; i++) {
            g.fill(handles[i]);
        }
        // Handles are filled white, then outlined in the caller's color, which also leaves the
        // Graphics2D color as it was found.
        g.setColor(savedColor);
        for (int i = 0; i < handles.length; i++) {
            g.draw(handles[i]);
        }
        g.setTransform(transform);
    }

    /**
     * Return all segments.
     */
    @Override
    public ArrayList getFullSegments() {
        return segments;
    }

    /**
     * Returns the segments at the given y.
     */
    @Override
    public ArrayList getSegmentsAt(double y) {
        // Rows are indexed in whole units from startY, the minimum rotated y set by buildSegments.
        // For example, startY 12.4 and y 15.0 round 2.6 to row 3. Out-of-range rows give a new
        // empty list, never null.
        int intYPoint = (int) Math.round(y - this.startY);
        if (intYPoint >= 0 && intYPoint < segments.size()) {
            return (ArrayList) segments.get(intYPoint);
        } else {
            return new ArrayList();
        }
    }

    /**
     * Returns the range segments at the given y for the given rotation and pivot.
     */
    @Override
    public ArrayList getSegmentsFor(double minY, double rotation, double xOff, double xPivot,
                                    double yPivot) {

        // Optimize to avoid recomputing segments which can be expensive.
        if ((cachedRotation != rotation) || (cachedAngle != xOff)
            || ((xOff != 0) && (cachedPivotX != xPivot || cachedPivotY != yPivot))
            || (rangeSegments == null)) {

            // The cache is rebuilt when rotation or xOff changes or no range segments exist. The
            // pivot only counts when xOff is nonzero, since a zero-angle rotation about any pivot
            // is the identity.
            cachedRotation = rotation;
            cachedAngle = xOff;
            cachedPivotX = xPivot;
            cachedPivotY = yPivot;
            computeSegments(rotation, xOff, xPivot, yPivot);
        }

        // Rows here are counted from lowerBound, the minimum transformed y found in
        // computeSegments.
        int intYPoint = (int) Math.round(minY - lowerBound);
        if (intYPoint >= 0 && intYPoint < rangeSegments.size()) {
            return (ArrayList) rangeSegments.get(intYPoint);
        } else {
            return new ArrayList();
        }
    }

    /* (non-Javadoc)
     * @see unnamed.BoxElement#invalidate()
     */
    @Override
    public void invalidate() {
        getItemList().dirty = true;
        clipShape = null;
        updateBounds();
        buildSegments();
        // Clearing range segments forces the next getSegmentsFor to recompute even if its cache
        // keys match.
        rangeSegments = null;
        refreshLinks();
        previewPolygon = polygon;
        columnIndex = column;
    }

    /**
     * Recompute the bounds of the polygon.
     */
    public void updateBounds() {
        // Vertex 0 is read unconditionally, so at least one vertex is required. The else-if is
        // sound because a value below left can never exceed right.
        left = right = polygon.getX(0);
        top = bottom = polygon.getY(0);

        for (int idx = 1; idx < polygon.getVertexCount(); idx++) {
            double x = polygon.getX(idx);
            double y = polygon.getY(idx);

            if (x < left) {
                left = x;
            } else if (x > right) {
                right = x;
            }

            if (y < top) {
                top = y;
            } else if (y > bottom) {
                bottom = y;
            }
        }
    }

    /**
     * Compute position in the table.
     */
    @Override
    public void refreshLayout() {
        updateBounds();
        // px, py is the top-left corner in table coordinates. When it lies in another column, the
        // vertices are re-expressed against that column's origin. For example, with origins 0 and
        // 600 and left 650, poffX is -600 and a vertex at x 650 becomes 50.
        double px = getXCoordinate(column) + left;
        double py = getYCoordinate(column) + top;

        int page = findIndex(px, py);
        if (page != column) {
            double poffX = px - getXCoordinate(page) - left;
            double poffY = py - getYCoordinate(page) - top;

            // Add the current position to flat array
            double[] vertices = new double[polygon.getVertexCount() * 2];
            for (int count = 0, idx = 0; idx < polygon.getVertexCount(); idx++) {
                vertices[count++] = polygon.getX(idx) + poffX;
                vertices[count++] = polygon.getY(idx) + poffY;
            }

            setAttribute("vertexes", vertices);
            setAttribute("page", new Integer(page));
            updateBounds();
            getTable().markPageChanged(new Integer(column));
        }
    }

    /**
     * Compute segments.
     */
    public void buildSegments() {
        ArrayList listSegments = new ArrayList();
        double[] coords = new double[6];

        // The outline is rotated by textRotation about the origin. centerX receives the minimum x
        // and unusedL the maximum x, while startY and endY receive the y range.
        PathIterator pathIt = polygon.getPathIterator(AffineTransform.getRotateInstance(textRotation));
        // For an empty polygon the bounds keep their previous values and an empty point list is
        // scanned.
        if (!pathIt.isDone()) {
            pathIt.currentSegment(coords);
            listSegments.add(new Point2D.Double(coords[0], coords[1]));
            pathIt.next();

            // First calculate minX, etc
            centerX = unusedL = coords[0];
            startY = endY = coords[1];
            while (!pathIt.isDone()) {
                pathIt.currentSegment(coords);
                listSegments.add(new Point2D.Double(coords[0], coords[1]));
                pathIt.next();

                if (coords[0] < centerX) {
                    centerX = coords[0];
                } else if (coords[0] > unusedL) {
                    unusedL = coords[0];
                }
                if (coords[1] < startY) {
                    startY = coords[1];
                } else if (coords[1] > endY) {
                    endY = coords[1];
                }
            }
        }
        segments = computeScanlines(listSegments, startY, endY);
    }

    /**
     * Compute segments.
     * 
     * @param rotation
     *        the rotation
     * @param xOffset
     *        the x offset
     * @param cx
     *        the cx
     * @param cy
     *        the cy
     */
    public void computeSegments(double rotation, double xOffset, double cx, double cy) {

        // We use the pivot as center of rotation
        AffineTransform t = AffineTransform.getRotateInstance(rotation);
        // xOffset is used as an angle here. Java appends transforms so the last one acts first on
        // points. Points are first turned back by -this.rotation about the bounding-box center,
        // then by xOffset about (cx, cy), and finally by rotation about the origin.
        t.rotate(xOffset, cx, cy);
        t.rotate(-this.rotation, getPivotX(), getPivotY());

        ArrayList listSegments = new ArrayList();
        double[] coords = new double[6];

        // Display full polygon or display clipped polygon if a reference is in effect.
        PathIterator pathIt;
        // clipShape is assigned before the intersect but refers to the same Area, so it ends up
        // holding the intersection. The content area is shifted by (left, top) into polygon
        // coordinates first.
        if (linkMode == 2 && content != null) {
            Area a = content.getOutline();
            a.transform(AffineTransform.getTranslateInstance(left, top));
            clipShape = a;
            a.intersect(new Area(polygon));
            // Flatness 1 turns any curves (for example round stroke joins) into straight runs
            // before the scanline computation.
            pathIt = a.getPathIterator(t, 1);
        } else if (strokeWidth > 0) {
            Area a = new Area(polygon);
            Shape lineShape =
                new BasicStroke((float) strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND).createStrokedShape(polygon);
            a.add(new Area(lineShape));
            pathIt = a.getPathIterator(t, 1);
        } else {
            pathIt = polygon.getPathIterator(t);
        }

        if (!pathIt.isDone()) {
            pathIt.currentSegment(coords);
            listSegments.add(new Point2D.Double(coords[0], coords[1]));
            pathIt.next();

            // First calculate minY, maxY
            lowerBound = upperBound = coords[1];

            while (!pathIt.isDone()) {
                pathIt.currentSegment(coords);
                listSegments.add(new Point2D.Double(coords[0], coords[1]));
                pathIt.next();

                if (coords[1] < lowerBound) {
                    lowerBound = coords[1];
                } else if (coords[1] > upperBound) {
                    upperBound = coords[1];
                }
            }
        }
        rangeSegments = computeScanlines(listSegments, lowerBound, upperBound);
    }

    /**
     * Call the hit test. This function checks for resizing or snapping.
     * 
     * @param px
     *        the x
     * @param py
     *        the y
     * @return the hit
     */
    @Override
    public Object hitTest(double px, double py) {
        AffineTransform t = AffineTransform.getRotateInstance(rotation, getPivotX(), getPivotY());
        // The page point is shifted by the column origin first and then rotated about the pivot,
        // which brings it into the shape's unrotated local coordinates.
        t.translate(-getXCoordinate(column), -getYCoordinate(column));

        // Map the handle coordinates into page coordinates
        Point2D.Double point = (Point2D.Double) t.transform(new Point2D.Double(px, py), null);

        // Check hit on vertexes
        for (int j = polygon.getVertexCount() - 1; j >= 0; j--) {
            // Vertices are tested from last to first, so where handles overlap the highest index
            // wins. The 5-unit radius matches the half-width of the drawn handles.
            if (point.distance(polygon.getX(j), polygon.getY(j)) <= 5) {
                return getVertexHit(j);
            }
        }

        // Check hit inside the polygon
        if (polygon.contains(point.x, point.y)) {
            // -1 marks a hit on the body; buildOutline treats it as a move of the whole shape.
            return getVertexHit(-1);
        }
        return null;
    }

    /**
     * Returns the vertex number as a hit, or null if isOwnerFirst() is false.
     * 
     * @param vnum
     * @return
     */
    public Integer getVertexHit(int vnum) {
        return isOwnerFirst() ? new Integer(vnum) : null;
    }

    /**
     * Builds the outline.
     * 
     * @param handle
     *        the handle
     * @param hit
     *        the hit
     * @param x1
     *        the start x
     * @param y1
     *        the start y
     * @param x2
     *        the end x
     * @param y2
     *        the end y
     * @return the shape
     */
    @Override
    public Shape buildOutline(int handle, Object hit, double x1, double y1, double x2, double y2) {
        if (hit == null) {
            return null;
        }

        // Apply the snap mode
        if (snapMode == 2) {
            y2 = y1;
        } else if (snapMode == 1) {
            x2 = x1;
        } else if (snapMode == 3) {
            // Do nothing...
            return null;
        }

        int vertex = ((Integer) hit).intValue();
        // A vertex index drags one vertex, and -1 moves the whole polygon.
        if (vertex >= 0) {
            return moveVertex(vertex, x2 - x1, y2 - y1);
        } else {
            return previewMove(x2 - x1, y2 - y1);
        }
    }

    /**
     * Preview move. Return outline of the shape when changing position

     * @param offX
     * @param offY
     * @return
     */
    public Shape previewMove(double offX, double offY) {
        double x = getXCoordinate(column) + left + offX;
        double y = getYCoordinate(column) + top + offY;

        columnIndex = findIndex(x, y);
        if (columnIndex != column) {
            // This uses the same column re-expression as refreshLayout. columnIndex is remembered
            // so onPaintStart can store it as the page.
            offX = x - getXCoordinate(columnIndex) - left;
            offY = y - getYCoordinate(columnIndex) - top;
        }

        // The preview is a copy, so the committed polygon is untouched until onPaintStart.
        previewPolygon = copyPolygon(polygon);
        previewPolygon.translate(offX, offY);

        // Transform shape appropriately.
        AffineTransform t = AffineTransform.getTranslateInstance(getXCoordinate(columnIndex),
                                                                 getYCoordinate(columnIndex));
        // The rotation is about the preview's own bounding-box center, matching the pivot used
        // elsewhere.
        t.rotate(-rotation,
                 previewPolygon.getBounds2D().getCenterX(),
                 previewPolygon.getBounds2D().getCenterY());
        return t.createTransformedShape(previewPolygon);
    }

    /**
     * Move the vertex.
     * 
     * @param vnum
     *        the vnum
     * @param offX
     *        the offset x
     * @param offY
     *        the offset y
     * @return the shape
     */
    public Shape moveVertex(int vnum, double offX, double offY) {
        if (vnum >= polygon.getVertexCount()) {
            return null;
        }

        // Transform back offset before applying the translation.
        Point2D.Double pf = new Point2D.Double(offX, offY);
        // The drag offset is in page orientation; rotating it by rotation expresses it in the same
        // local frame hitTest uses.
        AffineTransform.getRotateInstance(rotation).transform(pf, pf);

        // Create the polygon which will reflect new position
        previewPolygon = copyPolygon(polygon);
        Point2D.Double point =
            new Point2D.Double(polygon.getX(vnum) + pf.x, polygon.getY(vnum) + pf.y);

        // Snap after transform.
        if (rotation == 0) {
            // Grid snapping only applies when the shape is unrotated, where local and page axes
            // coincide.
            snapToGrid(point);
        }

        // Update current position
        previewPolygon.setX(vnum, point.x);
        previewPolygon.setY(vnum, point.y);

        AffineTransform t = AffineTransform.getTranslateInstance(getXCoordinate(column), getYCoordinate(column));
        if (rotation != 0) {
            // Restore rotation for preview.
            t.rotate(-rotation,
                     polygon.getBounds2D().getCenterX(),
                     polygon.getBounds2D().getCenterY());
            Shape preview = t.createTransformedShape(previewPolygon);

            // Compensate the shift of the rotation center
            AffineTransform tmp = AffineTransform.getRotateInstance(-rotation,
                                                                    polygon.getBounds2D().getCenterX(),
                                                                    polygon.getBounds2D().getCenterY());
            // Moving one vertex moves the bounding-box center, and rotating about the new center
            // would shift the untouched vertices on screen. The translation part of this composite
            // rotation is that shift, and it is added to every vertex so they stay where the
            // preview showed them.
            tmp.rotate(rotation,
                       previewPolygon.getBounds2D().getCenterX(),
                       previewPolygon.getBounds2D().getCenterY());

            // The count from polygon equals previewPolygon's, since the preview is a copy of it.
            double[] vertices = new double[polygon.getVertexCount() * 2];
            for (int count = 0, idx = 0; idx < previewPolygon.getVertexCount(); idx++) {
                vertices[count++] = previewPolygon.getX(idx) + tmp.getTranslateX();
                vertices[count++] = previewPolygon.getY(idx) + tmp.getTranslateY();
            }
            previewPolygon = new Polygon2D.Double(vertices);
            return preview;
        } else {
            return t.createTransformedShape(previewPolygon);
        }
    }

    /**
     * Applies the previewed polygon and page to the attributes.
     */
    @Override
    public void onPaintStart() {
        // previewPolygon is already in the target column's coordinates, so it is stored unchanged
        // with columnIndex as the page.
        getTable().markPageChanged(new Integer(column));

        // Add the current position to flat array
        double[] vertices = new double[previewPolygon.getVertexCount() * 2];
        for (int count = 0, idx = 0; idx < previewPolygon.getVertexCount(); idx++) {
            vertices[count++] = previewPolygon.getX(idx);
            vertices[count++] = previewPolygon.getY(idx);
        }

        setAttribute("vertexes", vertices);
        setAttribute("page", new Integer(columnIndex));

        refreshLayout();
        invalidate();
        getTable().markPageChanged(new Integer(column));
    }

    /*
     * Discards the preview polygon.
     */
    @Override
    public void onPaintEnd() {
        previewPolygon = polygon;
        columnIndex = column;
    }

    /**
     * Update flat data and attribute.
     */
    @Override
    public void onChanged() {
        // Nothing is written while any snap mode is active.
        if (snapMode != 0) {
            return;
        }
        getTable().markPageChanged(new Integer(column));

        // Add the current position to flat array
        double[] vertices = new double[polygon.getVertexCount() * 2];
        for (int count = 0, vertexnum = 0; vertexnum < polygon.getVertexCount(); vertexnum++) {
            // Stored vertices are relative to the top-left corner. For example, with left 40 and
            // top 10, vertex (55, 30) is stored as (15, 20).
            vertices[count++] = polygon.getX(vertexnum) - left;
            vertices[count++] = polygon.getY(vertexnum) - top;
        }
        setAttribute("vertexes", vertices);

        if (column == 0) {
            // Force page to first page
            setAttribute("page", new Integer(1));
        }
        invalidate();
        getTable().markPageChanged(new Integer(column));
    }

    /**
     * Moves the polygon by the given offset.
     * 
     * @param x
     *        the x
     * @param y
     *        the y
     */
    @Override
    public void moveBy(double x, double y) {
        // Every vertex moves by (x, y). Snap modes zero one axis, and mode 3 ignores the move.
        if (snapMode == 2) {
            y = 0;
        } else if (snapMode == 1) {
            x = 0;
        } else if (snapMode == 3) {
            // Do nothing...
            return;
        }
        getTable().markPageChanged(new Integer(column));

        double[] vertices = new double[polygon.getVertexCount() * 2];
        for (int count = 0, idx = 0; idx < polygon.getVertexCount(); idx++) {
            vertices[count++] = polygon.getX(idx) + x;
            vertices[count++] = polygon.getY(idx) + y;
        }

        setAttribute("vertexes", vertices);
        refreshLayout();
        invalidate();
        getTable().markPageChanged(new Integer(column));
    }

    @Override
    public void onAttached() {}

    @Override
    public void onDetached() {}

    /**
     * Inserts a vertex halfway between the given vertex and the next one.
     */
    public void insertMidpoint(int seg) {
        // The last vertex pairs with vertex 0, so its midpoint lies on the closing edge. For
        // example, with 4 vertices, seg 3 inserts the midpoint of vertices 3 and 0.
        int nextSeg = seg + 1;
        if (nextSeg == polygon.getVertexCount()) {
            nextSeg = 0;
        }

        // Two extra slots hold the one new vertex, written right after vertex seg.
        double[] vertices = new double[(polygon.getVertexCount() * 2) + 2];
        for (int count = 0, vertexnum = 0; vertexnum < polygon.getVertexCount(); vertexnum++) {
            vertices[count++] = polygon.getX(vertexnum);
            vertices[count++] = polygon.getY(vertexnum);
            if (vertexnum == seg) {
                vertices[count++] = (polygon.getX(seg) + polygon.getX(nextSeg)) / 2.0;
                vertices[count++] = (polygon.getY(seg) + polygon.getY(nextSeg)) / 2.0;
            }
        }
        setAttribute("vertexes", vertices);
        refreshLayout();
        invalidate();

    }

    public void removeVertex(int seg) {
        // seg must be an existing vertex index, or the copy overruns the array sized for one
        // vertex fewer.
        double[] vertices = new double[(polygon.getVertexCount() * 2) - 2];
        for (int count = 0, vertexnum = 0; vertexnum < polygon.getVertexCount(); vertexnum++) {
            if (vertexnum != seg) {
                vertices[count++] = polygon.getX(vertexnum);
                vertices[count++] = polygon.getY(vertexnum);
            }
        }
        setAttribute("vertexes", vertices);

        refreshLayout();
        invalidate();
    }

    /**
     * Get the properties layer associated to this shape.
     * 
     * @return the properties layer
     */
    @Override
    public BoxPropertiesDialog getLayer() {
        return new PolyBoxPanel(this);
    }

    /**
     * Copy polygon.
     * 
     * @param source
     *        the source
     * @return the polygon
     */
    public Polygon2D.Double copyPolygon(Polygon2D.Double source) {
        // A null source gives null.
        if (source == null) {
            return null;
        }
        Polygon2D.Double result = new Polygon2D.Double(source.getVertexCount());
        for (int i = 0; i < source.getVertexCount(); i++) {
            result.lineTo(source.getX(i), source.getY(i));
        }
        return result;
    }

    public void copyShapeFrom(BoxElement orig) {
        Article table = orig.getItemList();

        // Take over the old box's attributes
        setAttributes(orig.getAttributes());
        // When orig sits in a container, the inline item that held orig is repointed to this box.
        if (orig.hasContainer()) {
            int linkIdx = orig.getContainer().indexOfBoxItem(orig);
            ((InlineBoxElement) orig.getContainer().getItem(linkIdx)).getBox().setAttribute("box",
                                                                                            this);
        }

        // Add the new element to the flow and remove the old one
        int pageIdx = table.removeBoxIfEmpty(orig);
        // The box is inserted and its outline rebuilt only when a non-negative page index comes
        // back.
        if (pageIdx >= 0) {
            table.insertBox(pageIdx, this);
            double[] coords = new double[6];
            // Flatness 2 turns curves into lines. Close and move codes are skipped, so each line
            // endpoint becomes one vertex.
            PathIterator pathIt = orig.getShape().getPathIterator(null, 2);
            while (!pathIt.isDone()) {
                int code = pathIt.currentSegment(coords);
                pathIt.next();

                if (code == PathIterator.SEG_CLOSE || code == PathIterator.SEG_MOVETO) {
                    continue;
                }
                addPoint(coords[0], coords[1]);
            }
            invalidate();
        }
    }

    @Override
    public PropertyContainer getKind()
    {
        return PolygonBox.INSTANCE;
    }

}
