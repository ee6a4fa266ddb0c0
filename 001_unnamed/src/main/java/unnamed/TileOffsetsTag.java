/*
 * The private constructor gives the sole INSTANCE 10, 0x0144 and "Tile Offsets".
 */
package unnamed;

public class TileOffsetsTag extends Tag {

    public static final TileOffsetsTag INSTANCE = new TileOffsetsTag();

    private TileOffsetsTag() {
        super(10, 0x0144, "Tile Offsets");
    }
}
