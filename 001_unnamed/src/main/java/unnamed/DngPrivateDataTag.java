/*
 * Holds one shared DngPrivateDataTag, built from codes 10 and 50740 and "DNG Private Data".
 */
package unnamed;

public class DngPrivateDataTag extends Tag {

    public static final DngPrivateDataTag INSTANCE = new DngPrivateDataTag();

    private DngPrivateDataTag() {
        super(10, 50740, "DNG Private Data");
    }
}
