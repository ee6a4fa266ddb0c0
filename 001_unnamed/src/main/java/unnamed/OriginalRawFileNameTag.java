/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0xC68B and "Original Raw File Name".
 */
package unnamed;

public class OriginalRawFileNameTag extends Tag {

    public static final OriginalRawFileNameTag INSTANCE = new OriginalRawFileNameTag();

    private OriginalRawFileNameTag() {
        super(0, 0xC68B, "Original Raw File Name");
    }
}
