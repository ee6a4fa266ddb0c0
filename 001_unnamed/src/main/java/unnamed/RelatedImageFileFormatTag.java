/*
 * One shared Related Image File Format tag; no other can be built.
 */
package unnamed;

public class RelatedImageFileFormatTag extends Tag {

    public static final RelatedImageFileFormatTag INSTANCE = new RelatedImageFileFormatTag();

    private RelatedImageFileFormatTag() {
        super(9, 0x1000, "Related Image File Format");
    }
}
