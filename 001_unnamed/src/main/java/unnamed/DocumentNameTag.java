/*
 * Holds one shared DocumentNameTag, built from codes 0 and 269 and "Document Name".
 */
package unnamed;

public class DocumentNameTag extends Tag {

    public static final DocumentNameTag INSTANCE = new DocumentNameTag();

    private DocumentNameTag() {
        super(0, 269, "Document Name");
    }
}
