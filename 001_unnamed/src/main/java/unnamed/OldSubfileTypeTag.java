/*
 * Singleton Tag created once with 0, 0x00FF and the label "Old Subfile Type".
 */
package unnamed;

public class OldSubfileTypeTag extends Tag {

    public static final OldSubfileTypeTag INSTANCE = new OldSubfileTypeTag();

    private OldSubfileTypeTag() {
        super(0, 0x00FF, "Old Subfile Type");
    }
}
