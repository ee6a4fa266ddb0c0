/*
 * Singleton Tag created once with 0, 0x010F and the label "Make".
 */
package unnamed;

public class MakeTag extends Tag {

    public static final MakeTag INSTANCE = new MakeTag();

    private MakeTag() {
        super(0, 0x010F, "Make");
    }
}
