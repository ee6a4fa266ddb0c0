/*
 * Holds one shared FreeOffsetsTag, built from codes 10 and 288 and "Free Offsets".
 */
package unnamed;

public class FreeOffsetsTag extends Tag {

    public static final FreeOffsetsTag INSTANCE = new FreeOffsetsTag();

    private FreeOffsetsTag() {
        super(10, 288, "Free Offsets");
    }
}
