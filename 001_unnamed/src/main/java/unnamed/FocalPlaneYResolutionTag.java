/*
 * Holds one shared FocalPlaneYResolutionTag, passing codes 10 and 37391 and "Focal Plane
 * YResolution".
 */
package unnamed;

public class FocalPlaneYResolutionTag extends Tag {

    public static final FocalPlaneYResolutionTag INSTANCE = new FocalPlaneYResolutionTag();

    private FocalPlaneYResolutionTag() {
        super(10, 37391, "Focal Plane YResolution");
    }
}
