/*
 * One shared Primary Chromaticities tag; the private constructor allows no other instance.
 */
package unnamed;

public class PrimaryChromaticitiesTag extends Tag {

    public static final PrimaryChromaticitiesTag INSTANCE = new PrimaryChromaticitiesTag();

    private PrimaryChromaticitiesTag() {
        super(0, 0x013F, "Primary Chromaticities");
    }
}
