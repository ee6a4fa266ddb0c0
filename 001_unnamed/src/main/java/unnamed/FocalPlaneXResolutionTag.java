/*
 * Holds one shared FocalPlaneXResolutionTag, passing codes 10 and 37390 and "Focal Plane
 * XResolution".
 */
package unnamed;

public class FocalPlaneXResolutionTag extends Tag {

    public static final FocalPlaneXResolutionTag INSTANCE = new FocalPlaneXResolutionTag();

    private FocalPlaneXResolutionTag() {
        super(10, 37390, "Focal Plane XResolution");
    }
}
