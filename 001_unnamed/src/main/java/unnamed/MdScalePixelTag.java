/*
 * Holds one shared MdScalePixelTag, built from codes 10 and 33446 and "MDScale Pixel".
 */
package unnamed;

public class MdScalePixelTag extends Tag {

    public static final MdScalePixelTag INSTANCE = new MdScalePixelTag();

    private MdScalePixelTag() {
        super(10, 33446, "MDScale Pixel");
    }
}
