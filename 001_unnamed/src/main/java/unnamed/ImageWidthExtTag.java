/*
 * Holds one shared ImageWidthExtTag, built from codes 10 and 48256 and "Image Width".
 */
package unnamed;

public class ImageWidthExtTag extends Tag {

    public static final ImageWidthExtTag INSTANCE = new ImageWidthExtTag();

    private ImageWidthExtTag() {
        super(10, 48256, "Image Width");
    }
}
