/*
 * One shared Raster Padding tag; no other can be built.
 */
package unnamed;

public class RasterPaddingTag extends Tag {

    public static final RasterPaddingTag INSTANCE = new RasterPaddingTag();

    private RasterPaddingTag() {
        super(10, 0x84E3, "Raster Padding");
    }
}
