/*
 * Holds one shared ImageWidthTag, built from codes 0 and 256 and "Image Width".
 */
package unnamed;

public class ImageWidthTag extends Tag {

    public static final ImageWidthTag INSTANCE = new ImageWidthTag();

    private ImageWidthTag() {
        super(0, 256, "Image Width");
    }
}
