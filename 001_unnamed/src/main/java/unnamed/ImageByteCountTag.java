/*
 * Holds one shared ImageByteCountTag, built from codes 10 and 48321 and "Image Byte Count".
 */
package unnamed;

public class ImageByteCountTag extends Tag {

    public static final ImageByteCountTag INSTANCE = new ImageByteCountTag();

    private ImageByteCountTag() {
        super(10, 48321, "Image Byte Count");
    }
}
