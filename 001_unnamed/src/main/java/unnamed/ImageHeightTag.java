/*
 * Holds one shared ImageHeightTag, built from codes 0 and 257 and "Image Height".
 */
package unnamed;

public class ImageHeightTag extends Tag {

    public static final ImageHeightTag INSTANCE = new ImageHeightTag();

    private ImageHeightTag() {
        super(0, 257, "Image Height");
    }
}
