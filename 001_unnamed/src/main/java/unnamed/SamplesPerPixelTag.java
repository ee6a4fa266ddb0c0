/*
 * One shared Samples Per Pixel tag; no other can be built.
 */
package unnamed;

public class SamplesPerPixelTag extends Tag {

    public static final SamplesPerPixelTag INSTANCE = new SamplesPerPixelTag();

    private SamplesPerPixelTag() {
        super(0, 0x0115, "Samples Per Pixel");
    }
}
