/*
 * Holds one shared FocalPlaneResolutionUnitTag, passing codes 10 and 37392 and "Focal Plane
 * Resolution Unit" to Tag.
 */
package unnamed;

public class FocalPlaneResolutionUnitTag extends Tag {

    public static final FocalPlaneResolutionUnitTag INSTANCE = new FocalPlaneResolutionUnitTag();

    private FocalPlaneResolutionUnitTag() {
        super(10, 37392, "Focal Plane Resolution Unit");
    }
}
