/*
 * Singleton Tag created once with 0, 0xC635 and the label "Maker Note Safety".
 */
package unnamed;

public class MakerNoteSafetyTag extends Tag {

    public static final MakerNoteSafetyTag INSTANCE = new MakerNoteSafetyTag();

    private MakerNoteSafetyTag() {
        super(0, 0xC635, "Maker Note Safety");
    }
}
