/*
 * One shared Shadow Scale tag; no other can be built.
 */
package unnamed;

public class ShadowScaleTag extends Tag {

    public static final ShadowScaleTag INSTANCE = new ShadowScaleTag();

    private ShadowScaleTag() {
        super(0, 0xC633, "Shadow Scale");
    }
}
