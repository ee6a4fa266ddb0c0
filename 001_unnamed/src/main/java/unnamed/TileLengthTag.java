/*
 * The private constructor gives the sole INSTANCE 0, 0x0143 and "Tile Length".
 */
package unnamed;

public class TileLengthTag extends Tag {

    public static final TileLengthTag INSTANCE = new TileLengthTag();

    private TileLengthTag() {
        super(0, 0x0143, "Tile Length");
    }
}
