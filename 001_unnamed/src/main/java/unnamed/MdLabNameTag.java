/*
 * Singleton Tag created once with 10, 0x82A8 and the label "MDLab Name".
 */
package unnamed;

public class MdLabNameTag extends Tag {

    public static final MdLabNameTag INSTANCE = new MdLabNameTag();

    private MdLabNameTag() {
        super(10, 0x82A8, "MDLab Name");
    }
}
