/*
 * Holds one shared ImageDescriptionTag, built from codes 0 and 270 and "Image Description".
 */
package unnamed;

public class ImageDescriptionTag extends Tag {

    public static final ImageDescriptionTag INSTANCE = new ImageDescriptionTag();

    private ImageDescriptionTag() {
        super(0, 270, "Image Description");
    }
}
