/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0xC62E and "Linear Response Limit".
 */
package unnamed;

public class LinearResponseLimitTag extends Tag {

    public static final LinearResponseLimitTag INSTANCE = new LinearResponseLimitTag();

    private LinearResponseLimitTag() {
        super(0, 0xC62E, "Linear Response Limit");
    }
}
