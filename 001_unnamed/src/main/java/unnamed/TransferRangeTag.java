/*
 * The private constructor gives the sole INSTANCE 10, 0x0156 and "Transfer Range".
 */
package unnamed;

public class TransferRangeTag extends Tag {

    public static final TransferRangeTag INSTANCE = new TransferRangeTag();

    private TransferRangeTag() {
        super(10, 0x0156, "Transfer Range");
    }
}
