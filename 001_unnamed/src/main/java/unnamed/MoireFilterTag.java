/*
 * Singleton Tag created once with 6, 0xFE58 and the label "Moire Filter".
 */
package unnamed;

public class MoireFilterTag extends Tag {

    public static final MoireFilterTag INSTANCE = new MoireFilterTag();

    private MoireFilterTag() {
        super(6, 0xFE58, "Moire Filter");
    }
}
