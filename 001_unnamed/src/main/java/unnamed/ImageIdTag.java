/*
 * Holds one shared ImageIdTag, built from codes 10 and 32781 and "Image ID".
 */
package unnamed;

public class ImageIdTag extends Tag {

    public static final ImageIdTag INSTANCE = new ImageIdTag();

    private ImageIdTag() {
        super(10, 32781, "Image ID");
    }
}
