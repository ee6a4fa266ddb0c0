/*
 * Marker type that extends Shape and adds no members of its own.
 */
package unnamed;

import java.awt.Shape;

public interface OutlineShape extends Shape {

}
