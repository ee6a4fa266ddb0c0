/*
 * Singleton Tag created once with 10, 0x830E and the label "Pixel Scale".
 */
package unnamed;

public class PixelScaleTag extends Tag {

    public static final PixelScaleTag INSTANCE = new PixelScaleTag();

    private PixelScaleTag() {
        super(10, 0x830E, "Pixel Scale");
    }
}
