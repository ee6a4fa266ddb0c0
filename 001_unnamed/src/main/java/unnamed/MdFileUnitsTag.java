/*
 * Singleton Tag created once with 10, 0x82AC and the label "MDFile Units".
 */
package unnamed;

public class MdFileUnitsTag extends Tag {

    public static final MdFileUnitsTag INSTANCE = new MdFileUnitsTag();

    private MdFileUnitsTag() {
        super(10, 0x82AC, "MDFile Units");
    }
}
