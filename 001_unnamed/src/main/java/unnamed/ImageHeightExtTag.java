/*
 * Holds one shared ImageHeightExtTag, built from codes 10 and 48257 and "Image Height".
 */
package unnamed;

public class ImageHeightExtTag extends Tag {

    public static final ImageHeightExtTag INSTANCE = new ImageHeightExtTag();

    private ImageHeightExtTag() {
        super(10, 48257, "Image Height");
    }
}
