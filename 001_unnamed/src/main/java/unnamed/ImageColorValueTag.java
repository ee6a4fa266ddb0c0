/*
 * Holds one shared ImageColorValueTag, built from codes 10 and 34025 and "Image Color Value".
 */
package unnamed;

public class ImageColorValueTag extends Tag {

    public static final ImageColorValueTag INSTANCE = new ImageColorValueTag();

    private ImageColorValueTag() {
        super(10, 34025, "Image Color Value");
    }
}
