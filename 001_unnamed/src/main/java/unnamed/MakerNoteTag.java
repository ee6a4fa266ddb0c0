/*
 * Singleton Tag created once with 6, 0x927C and the label "Maker Note".
 */
package unnamed;

public class MakerNoteTag extends Tag {

    public static final MakerNoteTag INSTANCE = new MakerNoteTag();

    private MakerNoteTag() {
        super(6, 0x927C, "Maker Note");
    }
}
