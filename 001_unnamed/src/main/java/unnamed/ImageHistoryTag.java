/*
 * Holds one shared ImageHistoryTag, built from codes 6 and 37395 and "Image History".
 */
package unnamed;

public class ImageHistoryTag extends Tag {

    public static final ImageHistoryTag INSTANCE = new ImageHistoryTag();

    private ImageHistoryTag() {
        super(6, 37395, "Image History");
    }
}
