/*
 * One shared Related Image Height tag; no other can be built.
 */
package unnamed;

public class RelatedImageHeightTag extends Tag {

    public static final RelatedImageHeightTag INSTANCE = new RelatedImageHeightTag();

    private RelatedImageHeightTag() {
        super(9, 0x1002, "Related Image Height");
    }
}
