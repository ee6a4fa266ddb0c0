/*
 * The private constructor gives the sole INSTANCE 0, 0x0142 and "Tile Width".
 */
package unnamed;

public class TileWidthTag extends Tag {

    public static final TileWidthTag INSTANCE = new TileWidthTag();

    private TileWidthTag() {
        super(0, 0x0142, "Tile Width");
    }
}
