/*
 * Holds one shared ExifFocalPlaneYResolutionTag, passing codes 6 and 41487 and "Focal Plane
 * YResolution" to Tag.
 */
package unnamed;

public class ExifFocalPlaneYResolutionTag extends Tag {

    public static final ExifFocalPlaneYResolutionTag INSTANCE = new ExifFocalPlaneYResolutionTag();

    private ExifFocalPlaneYResolutionTag() {
        super(6, 41487, "Focal Plane YResolution");
    }
}
