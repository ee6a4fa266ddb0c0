/*
 * One shared Reference Black White tag; no other instance can be built.
 */
package unnamed;

public class ReferenceBlackWhiteTag extends Tag {

    public static final ReferenceBlackWhiteTag INSTANCE = new ReferenceBlackWhiteTag();

    private ReferenceBlackWhiteTag() {
        super(0, 0x0214, "Reference Black White");
    }
}
