/*
 * Holds one shared HalftoneHintsTag, built from codes 0 and 321 and "Halftone Hints".
 */
package unnamed;

public class HalftoneHintsTag extends Tag {

    public static final HalftoneHintsTag INSTANCE = new HalftoneHintsTag();

    private HalftoneHintsTag() {
        super(0, 321, "Halftone Hints");
    }
}
