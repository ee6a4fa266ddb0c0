/*
 * Holds one shared ImageOffsetTag, built from codes 10 and 48320 and "Image Offset".
 */
package unnamed;

public class ImageOffsetTag extends Tag {

    public static final ImageOffsetTag INSTANCE = new ImageOffsetTag();

    private ImageOffsetTag() {
        super(10, 48320, "Image Offset");
    }
}
