/*
 * The private constructor gives the sole INSTANCE 10, 0xBC03 and "Uncompressed".
 */
package unnamed;

public class UncompressedTag extends Tag {

    public static final UncompressedTag INSTANCE = new UncompressedTag();

    private UncompressedTag() {
        super(10, 0xBC03, "Uncompressed");
    }
}
