/*
 * Holds one shared ImageDepthTag, built from codes 10 and 32997 and "Image Depth".
 */
package unnamed;

public class ImageDepthTag extends Tag {

    public static final ImageDepthTag INSTANCE = new ImageDepthTag();

    private ImageDepthTag() {
        super(10, 32997, "Image Depth");
    }
}
