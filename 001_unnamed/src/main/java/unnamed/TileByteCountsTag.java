/*
 * The private constructor gives the sole INSTANCE 10, 0x0145 and "Tile Byte Counts".
 */
package unnamed;

public class TileByteCountsTag extends Tag {

    public static final TileByteCountsTag INSTANCE = new TileByteCountsTag();

    private TileByteCountsTag() {
        super(10, 0x0145, "Tile Byte Counts");
    }
}
