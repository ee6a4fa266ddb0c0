/*
 * Holds one shared ExifFocalPlaneXResolutionTag, passing codes 6 and 41486 and "Focal Plane
 * XResolution" to Tag.
 */
package unnamed;

public class ExifFocalPlaneXResolutionTag extends Tag {

    public static final ExifFocalPlaneXResolutionTag INSTANCE = new ExifFocalPlaneXResolutionTag();

    private ExifFocalPlaneXResolutionTag() {
        super(6, 41486, "Focal Plane XResolution");
    }
}
