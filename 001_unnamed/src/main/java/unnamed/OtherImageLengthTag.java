/*
 * Singleton Tag created once with 10, 0x0202 and the label "Other Image Length".
 */
package unnamed;

public class OtherImageLengthTag extends Tag {

    public static final OtherImageLengthTag INSTANCE = new OtherImageLengthTag();

    private OtherImageLengthTag() {
        super(10, 0x0202, "Other Image Length");
    }
}
