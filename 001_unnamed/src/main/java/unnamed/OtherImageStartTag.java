/*
 * Singleton Tag with 10 and 0x0201, the value the JpgFromRawStart tags also pass.
 */
package unnamed;

public class OtherImageStartTag extends Tag {

    public static final OtherImageStartTag INSTANCE = new OtherImageStartTag();

    private OtherImageStartTag() {
        super(10, 0x0201, "Other Image Start");
    }
}
