/*
 * The private constructor gives the sole INSTANCE 10, 0x80E6 and "Tile Depth".
 */
package unnamed;

public class TileDepthTag extends Tag {

    public static final TileDepthTag INSTANCE = new TileDepthTag();

    private TileDepthTag() {
        super(10, 0x80E6, "Tile Depth");
    }
}
