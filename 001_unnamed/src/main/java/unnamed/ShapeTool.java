/*
 * Interface for an editable shape: find a handle at a point, set a point by index and coordinates,
 * reset, and return the Shape.
 */
package unnamed;

import java.awt.Shape;
import java.awt.geom.Point2D;

public interface ShapeTool {

    public abstract int findHandle(Point2D point2d);

    public abstract void reset();

    public abstract void setPoint(int i, double d, double d1);

    public abstract Shape getShape();

}
