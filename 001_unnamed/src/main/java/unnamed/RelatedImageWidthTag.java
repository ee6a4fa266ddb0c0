/*
 * One shared Related Image Width tag; no other can be built.
 */
package unnamed;

public class RelatedImageWidthTag extends Tag {

    public static final RelatedImageWidthTag INSTANCE = new RelatedImageWidthTag();

    private RelatedImageWidthTag() {
        super(9, 0x1001, "Related Image Width");
    }
}
