/*
 * Holds one shared ImageColorIndicatorTag, passing codes 10 and 34023 and "Image Color Indicator"
 * to Tag.
 */
package unnamed;

public class ImageColorIndicatorTag extends Tag {

    public static final ImageColorIndicatorTag INSTANCE = new ImageColorIndicatorTag();

    private ImageColorIndicatorTag() {
        super(10, 34023, "Image Color Indicator");
    }
}
