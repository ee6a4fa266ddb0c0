/*
 * The private constructor gives the sole INSTANCE 6, 0xA403 and "White Balance".
 */
package unnamed;

public class WhiteBalanceTag extends Tag {

    public static final WhiteBalanceTag INSTANCE = new WhiteBalanceTag();

    private WhiteBalanceTag() {
        super(6, 0xA403, "White Balance");
    }
}
