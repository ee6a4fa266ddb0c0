/*
 * Holds one shared ImageUniqueIdTag, built from codes 6 and 42016 and "Image Unique ID".
 */
package unnamed;

public class ImageUniqueIdTag extends Tag {

    public static final ImageUniqueIdTag INSTANCE = new ImageUniqueIdTag();

    private ImageUniqueIdTag() {
        super(6, 42016, "Image Unique ID");
    }
}
