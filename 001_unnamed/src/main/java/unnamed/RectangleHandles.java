/*
 * Tracks a rectangle being moved or resized by dragging its handles. The shape field is the
 * committed rectangle that hit-testing and drag offsets refer to, while pendingShape is the
 * rectangle returned by getShape. setPoint rebuilds pendingShape from the committed shape plus an
 * offset, and reset commits it by copying pendingShape into shape.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class RectangleHandles implements ShapeTool {

    private RectangularShape shape;
    private RectangularShape pendingShape;
    private int handleSize = 10;

    public RectangleHandles(double x, double y, double w, double h) {
        shape = createRect(x, y, w, h);
        pendingShape = createRect(x, y, w, h);
    }

    @Override
    public int findHandle(Point2D point) {

        int x1, x2, y1, y2;

        // The bounds are truncated to int, so hit-testing compares against whole coordinates.
        x1 = (int) shape.getMinX();
        x2 = (int) shape.getMaxX();
        y1 = (int) shape.getMinY();
        y2 = (int) shape.getMaxY();

        // Corners are tested before the interior, bottom-right first, so on a rectangle smaller
        // than the handle size the bottom-right handle wins. Return codes are 3, 1, 2 and 4 for
        // the corners, 0 for a point strictly inside and -1 for anywhere else.
        if (point.distance(x2, y2) < handleSize) {
            return 3;
        } else if (point.distance(x1, y1) < handleSize) {
            return 1;
        } else if (point.distance(x2, y1) < handleSize) {
            return 2;
        } else if (point.distance(x1, y2) < handleSize) {
            return 4;
        } else if (point.getX() > x1 && point.getX() < x2 && point.getY() > y1 && point.getY() < y2) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public void reset() {
        // Commits the pending rectangle; offsets passed to setPoint afterwards are measured from
        // this one.
        shape = (RectangularShape) pendingShape.clone();
    }

    @Override
    public void setPoint(int handle, double x, double y) {

        // x and y are total offsets since the last reset, because every case starts from the
        // committed shape. Example: a shape of (0,0,100,50) with setPoint(3, 20, 10) gives a
        // pending rectangle of (0,0,120,60). Unknown handles leave the pending rectangle
        // unchanged.
        switch (handle) {
            case 1: // top left
                pendingShape.setFrame(createRect(shape.getMinX() + x,
                        shape.getMinY() + y,
                        shape.getWidth() - x,
                        shape.getHeight() - y));
                break;

            case 2: // top right
                pendingShape.setFrame(createRect(shape.getMinX(),
                        shape.getMinY() + y,
                        shape.getWidth() + x,
                        shape.getHeight() - y));
                break;

            case 3: // bottom right
                pendingShape.setFrame(createRect(shape.getMinX(),
                        shape.getMinY(),
                        shape.getWidth() + x,
                        shape.getHeight() + y));
                break;

            case 4: // bottom left
                pendingShape.setFrame(createRect(shape.getMinX() + x,
                        shape.getMinY(),
                        shape.getWidth() - x,
                        shape.getHeight() + y));
                break;

            case 0: // move
                pendingShape.setFrame(createRect(shape.getMinX() + x,
                        shape.getMinY() + y,
                        shape.getWidth(),
                        shape.getHeight()));
                break;

            default:
                break;
        }
    }

    @Override
    public Shape getShape() {
        return pendingShape;
    }

    private Rectangle2D createRect(double x, double y, double w, double h) {

        // Normalizes a negative size so that dragging past the opposite edge flips the rectangle;
        // for example x=120 with w=-20 becomes x=100 with w=20.
        if (w < 0) {
            x += w;
            w = -w;
        }
        if (h < 0) {
            y += h;
            h = -h;
        }

        return new Rectangle2D.Double(x, y, w, h);
    }
}
