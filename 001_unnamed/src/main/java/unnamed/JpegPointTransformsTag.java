/*
 * Holds one shared JpegPointTransformsTag, built from codes 10 and 518 and "JPEGPoint Transforms".
 */
package unnamed;

public class JpegPointTransformsTag extends Tag {

    public static final JpegPointTransformsTag INSTANCE = new JpegPointTransformsTag();

    private JpegPointTransformsTag() {
        super(10, 518, "JPEGPoint Transforms");
    }
}
