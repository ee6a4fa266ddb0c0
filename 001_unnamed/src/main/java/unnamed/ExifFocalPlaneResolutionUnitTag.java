/*
 * Holds one shared ExifFocalPlaneResolutionUnitTag, passing codes 6 and 41488 and "Focal Plane
 * Resolution Unit" to Tag.
 */
package unnamed;

public class ExifFocalPlaneResolutionUnitTag extends Tag {

    public static final ExifFocalPlaneResolutionUnitTag INSTANCE = new ExifFocalPlaneResolutionUnitTag();

    private ExifFocalPlaneResolutionUnitTag() {
        super(6, 41488, "Focal Plane Resolution Unit");
    }
}
