/*
 * Stand-in for diva.util.java2d.Polygon2D, which no registry serves. Written from its caller
 * (PolygonShape): a closed polygon of double vertices; moveTo sets the first vertex, lineTo
 * appends one. The Shape members work on a Path2D rebuilt from the vertices.
 */
package diva.util.java2d;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

public abstract class Polygon2D implements Shape {

    public static class Double extends Polygon2D {
        private double[] coords;
        private int count;

        public Double() {
            this(4);
        }

        /** An empty polygon with room for the given number of vertices. */
        public Double(int capacity) {
            coords = new double[Math.max(capacity, 1) * 2];
        }

        /** A polygon of the vertices x0, y0, x1, y1... */
        public Double(double[] vertices) {
            coords = vertices.clone();
            count = vertices.length / 2;
        }

        public int getVertexCount() {
            return count;
        }

        public double getX(int index) {
            return coords[index * 2];
        }

        public double getY(int index) {
            return coords[index * 2 + 1];
        }

        public void setX(int index, double x) {
            coords[index * 2] = x;
        }

        public void setY(int index, double y) {
            coords[index * 2 + 1] = y;
        }

        public void moveTo(double x, double y) {
            if (count == 0) {
                count = 1;
            }
            coords[0] = x;
            coords[1] = y;
        }

        public void lineTo(double x, double y) {
            if (count * 2 == coords.length) {
                coords = Arrays.copyOf(coords, coords.length * 2);
            }
            coords[count * 2] = x;
            coords[count * 2 + 1] = y;
            count++;
        }

        public void translate(double dx, double dy) {
            for (int i = 0; i < count; i++) {
                coords[i * 2] += dx;
                coords[i * 2 + 1] += dy;
            }
        }
    }

    public abstract int getVertexCount();

    public abstract double getX(int index);

    public abstract double getY(int index);

    private Path2D path() {
        Path2D.Double path = new Path2D.Double();
        for (int i = 0; i < getVertexCount(); i++) {
            if (i == 0) {
                path.moveTo(getX(i), getY(i));
            } else {
                path.lineTo(getX(i), getY(i));
            }
        }
        if (getVertexCount() > 0) {
            path.closePath();
        }
        return path;
    }

    public Rectangle getBounds() {
        return path().getBounds();
    }

    public Rectangle2D getBounds2D() {
        return path().getBounds2D();
    }

    public boolean contains(double x, double y) {
        return path().contains(x, y);
    }

    public boolean contains(Point2D p) {
        return path().contains(p);
    }

    public boolean intersects(double x, double y, double w, double h) {
        return path().intersects(x, y, w, h);
    }

    public boolean intersects(Rectangle2D r) {
        return path().intersects(r);
    }

    public boolean contains(double x, double y, double w, double h) {
        return path().contains(x, y, w, h);
    }

    public boolean contains(Rectangle2D r) {
        return path().contains(r);
    }

    public PathIterator getPathIterator(AffineTransform at) {
        return path().getPathIterator(at);
    }

    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return path().getPathIterator(at, flatness);
    }
}
