/*
 * Holds one shared DngBackwardVersionTag, built from codes 0 and 50707 and "DNG Backward Version".
 */
package unnamed;

public class DngBackwardVersionTag extends Tag {

    public static final DngBackwardVersionTag INSTANCE = new DngBackwardVersionTag();

    private DngBackwardVersionTag() {
        super(0, 50707, "DNG Backward Version");
    }
}
