/*
 * Holds one shared ImageDataDiscardTag, built from codes 10 and 48324 and "Image Data Discard".
 */
package unnamed;

public class ImageDataDiscardTag extends Tag {

    public static final ImageDataDiscardTag INSTANCE = new ImageDataDiscardTag();

    private ImageDataDiscardTag() {
        super(10, 48324, "Image Data Discard");
    }
}
