/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0xC68C and "Original Raw File Data".
 */
package unnamed;

public class OriginalRawFileDataTag extends Tag {

    public static final OriginalRawFileDataTag INSTANCE = new OriginalRawFileDataTag();

    private OriginalRawFileDataTag() {
        super(0, 0xC68C, "Original Raw File Data");
    }
}
