/*
 * Only one instance exists, held in INSTANCE and built from 10, 0x84EC and "Transparency
 * Indicator".
 */
package unnamed;

public class TransparencyIndicatorTag extends Tag {

    public static final TransparencyIndicatorTag INSTANCE = new TransparencyIndicatorTag();

    private TransparencyIndicatorTag() {
        super(10, 0x84EC, "Transparency Indicator");
    }
}
