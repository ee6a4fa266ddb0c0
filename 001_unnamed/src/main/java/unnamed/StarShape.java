/*
 * A star outline fitted to the ellipse inscribed in a frame rectangle, usable wherever a Java 2D
 * shape is expected. The frame, the inner-to-outer radius ratio, the rotation in degrees and the
 * branch count are kept in fields. Every setter rebuilds a cached general path from them, and all
 * hit testing, bounds and path iteration are delegated to that path. The frame accessors and
 * emptiness read the frame fields instead, so they can differ from the drawn star's bounds.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class StarShape extends RectangularShape {

    /**
     * The cached outline, rebuilt from the fields below after every change; every constructor sets
     * it.
     */
    private Shape path;
    
    private double frameX;
    private double frameY;
    private double frameWidth;
    private double frameHeight;

    /**
     * A ratio of the outer radius, not an absolute length.
     */
    private double innerRadius;
    private double rotation;
    private int branches;

    /**
     * Zero-size frame, so isEmpty reports true until setFrame gives the shape area.
     */
    public StarShape() {
        this(0, 0, 0, 0, 0.5, 0.0, 5);
    }

    /**
     * Widens the float arguments to double and delegates.
     */
    public StarShape(float frameX, float frameY, float frameWidth, float frameHeight, double innerRatio, double rotation, int numBranches) {
        this((double)frameX, (double)frameY, (double)frameWidth, (double)frameHeight, innerRatio, rotation, numBranches);
    }

    public StarShape(double frameX, double frameY, double frameWidth, double frameHeight, double innerRatio, double rotation, int numBranches) {
        if (numBranches <= 2) {
            throw new IllegalArgumentException("The number of branches must be >= 3.");
        } else if (innerRatio > 1) {
            throw new IllegalArgumentException("The inner radius must be < 1");
        } else {
            this.frameX = frameX;
            this.frameY = frameY;
            this.frameWidth = frameWidth;
            this.frameHeight = frameHeight;
            this.innerRadius = innerRatio;
            this.rotation = rotation;
            this.branches = numBranches;
            this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRadius, rotation, numBranches);
        }
    }

    // Outline alternates between a point on the outer ellipse and one on the inner ellipse scaled by innerRatio.
    private static Shape createPath(double frameX, double frameY, double frameWidth, double frameHeight, double innerRatio, double rotation, int numBranches) {
        double radiusX = frameWidth / 2.0;
        double radiusY = frameHeight / 2.0;
        // The negative step walks the vertices by decreasing angle. The start angle of -90 degrees
        // puts the first outer point at the top centre of the frame (y grows downward), and a
        // positive rotation moves that point toward the left.
        double increment = Math.PI * -2.0 / numBranches;
        double initialAngle = Math.PI * -0.5 - Math.toRadians(rotation);
        // Each inner vertex sits halfway in angle between two neighbouring outer vertices.
        double nextAngle = initialAngle + increment / 2.0;
        double centerX = frameX + radiusX;
        double centerY = frameY + radiusY;
        // Example: a frame of (0,0,100,100) with 5 branches, ratio 0.5 and rotation 0 gives a step
        // of -72 degrees, a first outer point at (50,0) and a first inner point at -126 degrees,
        // about (35.3, 29.8).
        float firstXPoint = (float) (Math.cos(initialAngle) * radiusX + centerX);
        float firstYPoint = (float) (Math.sin(initialAngle) * radiusY + centerY);
        float secondXPoint = (float) (Math.cos(nextAngle) * radiusX * innerRatio + centerX);
        float secondYPoint = (float) (Math.sin(nextAngle) * radiusY * innerRatio + centerY);
        double polyStartX = firstXPoint;
        double ployStartY = firstYPoint;

        GeneralPath pathPoly = new GeneralPath();
        pathPoly.moveTo(firstXPoint, firstYPoint);
        pathPoly.lineTo(secondXPoint, secondYPoint);
        double a0 = initialAngle + increment;
        double a1 = nextAngle + increment;
        // Adds the remaining numBranches - 1 outer/inner pairs, so the path has 2 * numBranches
        // vertices, 10 for a five-point star.
        for (int i = 1; i < numBranches; i++, a0 += increment, a1 += increment) {
            pathPoly.lineTo((float) (Math.cos(a0) * radiusX + centerX), (float) (Math.sin(a0) * radiusY + centerY));
            pathPoly.lineTo((float) (Math.cos(a1) * radiusX * innerRatio + centerX), (float) (Math.sin(a1) * radiusY * innerRatio + centerY));
        }
        // Returns to the first outer point before closing the path.
        pathPoly.lineTo((float)polyStartX, (float)ployStartY);
        pathPoly.closePath();
        return pathPoly;
    }

    /**
     * Rebuilds with the current frame, rotation and branch count.
     */
    public void setInnerRadius(double innerRatio) {
        if (innerRatio > 1) {
            throw new IllegalArgumentException("The inner radius must be < 1");
        } else {
            this.innerRadius = innerRatio;
            this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRatio, rotation, branches);
        }
    }

    /**
     * Takes any value in degrees without validation and rebuilds the path.
     */
    public void setRotation(double rotation) {
        this.rotation = rotation;
        this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRadius, rotation, branches);
    }
    
    /**
     * RectangularShape's other frame setters call this method, so they rebuild the path too.
     */
    @Override
    public void setFrame(double frameX, double frameY, double frameWidth, double frameHeight) {
        this.frameX = frameX;
        this.frameY = frameY;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRadius, rotation, branches);
    }
    
    public void setFromRectangle(Rectangle2D r, double innerRatio, double rotation, int numBranches) {
        // Both checks run before any field is written, so a rejected call leaves the shape
        // unchanged.
        if (numBranches <= 2) {
            throw new IllegalArgumentException("The number of branches must be >= 3.");
        } else if (innerRatio > 1) {
            throw new IllegalArgumentException("The inner radius must be < 1");
        } else {
            this.frameX = r.getX();
            this.frameY = r.getY();
            this.frameWidth = r.getWidth();
            this.frameHeight = r.getHeight();
            this.innerRadius = innerRatio;
            this.rotation = rotation;
            this.branches = numBranches;
            this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRadius, rotation, numBranches);
        }
    }

    /**
     * Keeps the frame, ratio and rotation, and only changes how many spikes are drawn.
     */
    public void setBranches(int numBranches) {
        if (numBranches <= 2) {
            throw new IllegalArgumentException("The number of branches must be >= 3.");
        } else {
            this.branches = numBranches;
            this.path = createPath(frameX, frameY, frameWidth, frameHeight, innerRadius, rotation, numBranches);
        }
    }

    @Override
    public boolean isEmpty() {
        // Judged by the frame alone, not by the path.
        return this.frameWidth <= 0.0 || this.frameHeight <= 0.0;
    }
    
    @Override
    public double getX() { return frameX; }

    @Override
    public double getY() { return frameY; }

    @Override
    public double getWidth() { return frameWidth; }
    
    @Override
    public double getHeight() { return frameHeight; }

    public double getInnerRadius() { return innerRadius; }
    public double getRotation() { return rotation; }
    public int getBranches() { return branches; }
    
    /**
     * These bounds come from the star path and can be tighter than the frame: in the five-point
     * example the lowest points lie at y ≈ 90.5, not 100.
     */
    @Override
    public Rectangle getBounds() { return path.getBounds(); }
    
    @Override
    public Rectangle2D getBounds2D() { return path.getBounds2D(); }

    @Override
    public boolean contains(double x, double y) {
        return path.contains(x, y);
    }

    @Override
    public boolean contains(Point2D p) {
        return path.contains(p);
    }

    @Override
    public boolean intersects(double x, double y, double w, double h) {
        return path.intersects(x, y, w, h);
    }

    @Override
    public boolean intersects(Rectangle2D r) {
        return path.intersects(r);
    }

    @Override
    public boolean contains(double x, double y, double w, double h) {
        return path.contains(x, y, w, h);
    }

    @Override
    public boolean contains(Rectangle2D r) {
        return path.contains(r);
    }
   
    @Override
    public PathIterator getPathIterator(AffineTransform at) {
        return path.getPathIterator(at);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        return path.getPathIterator(at, flatness);
    }

}
