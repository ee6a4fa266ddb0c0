/*
 * Holds one shared FocalLengthTag, built from codes 6 and 37386 and "Focal Length".
 */
package unnamed;

public class FocalLengthTag extends Tag {

    public static final FocalLengthTag INSTANCE = new FocalLengthTag();

    private FocalLengthTag() {
        super(6, 37386, "Focal Length");
    }
}
