/*
 * Holds one shared ModeNumberTag, built from codes 10 and 405 and "Mode Number".
 */
package unnamed;

public class ModeNumberTag extends Tag {

    public static final ModeNumberTag INSTANCE = new ModeNumberTag();

    private ModeNumberTag() {
        super(10, 405, "Mode Number");
    }
}
