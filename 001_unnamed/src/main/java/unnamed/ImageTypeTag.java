/*
 * Holds one shared ImageTypeTag, built from codes 10 and 48132 and "Image Type".
 */
package unnamed;

public class ImageTypeTag extends Tag {

    public static final ImageTypeTag INSTANCE = new ImageTypeTag();

    private ImageTypeTag() {
        super(10, 48132, "Image Type");
    }
}
