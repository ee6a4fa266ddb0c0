/*
 * Singleton Tag created once with 10, 0x82A5 and the label "MDFile Tag".
 */
package unnamed;

public class MdFileTagTag extends Tag {

    public static final MdFileTagTag INSTANCE = new MdFileTagTag();

    private MdFileTagTag() {
        super(10, 0x82A5, "MDFile Tag");
    }
}
