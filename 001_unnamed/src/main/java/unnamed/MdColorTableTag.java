/*
 * Singleton Tag created once with 10, 0x82A7 and the label "MDColor Table".
 */
package unnamed;

public class MdColorTableTag extends Tag {

    public static final MdColorTableTag INSTANCE = new MdColorTableTag();

    private MdColorTableTag() {
        super(10, 0x82A7, "MDColor Table");
    }
}
