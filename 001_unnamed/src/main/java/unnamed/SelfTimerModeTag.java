/*
 * One shared Self Timer Mode tag; no other can be built.
 */
package unnamed;

public class SelfTimerModeTag extends Tag {

    public static final SelfTimerModeTag INSTANCE = new SelfTimerModeTag();

    private SelfTimerModeTag() {
        super(6, 0x882B, "Self Timer Mode");
    }
}
