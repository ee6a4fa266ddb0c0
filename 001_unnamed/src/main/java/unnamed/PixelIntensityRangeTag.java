/*
 * Private constructor leaves INSTANCE the only Tag for 10, 0x84EB and "Pixel Intensity Range".
 */
package unnamed;

public class PixelIntensityRangeTag extends Tag {

    public static final PixelIntensityRangeTag INSTANCE = new PixelIntensityRangeTag();

    private PixelIntensityRangeTag() {
        super(10, 0x84EB, "Pixel Intensity Range");
    }
}
