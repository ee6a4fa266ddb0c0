/*
 * Holds one shared DecodeTag, built from codes 10 and 433 and the name "Decode".
 */
package unnamed;

public class DecodeTag extends Tag {

    public static final DecodeTag INSTANCE = new DecodeTag();

    private DecodeTag() {
        super(10, 433, "Decode");
    }
}
