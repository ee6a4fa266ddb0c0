/*
 * The private constructor gives the sole INSTANCE 10, 0x012D and "Transfer Function".
 */
package unnamed;

public class TransferFunctionTag extends Tag {

    public static final TransferFunctionTag INSTANCE = new TransferFunctionTag();

    private TransferFunctionTag() {
        super(10, 0x012D, "Transfer Function");
    }
}
