/*
 * One shared Thumbnail Length tag, built with 1 and 0x0202.
 */
package unnamed;

public class ThumbnailLengthTag extends Tag {

    public static final ThumbnailLengthTag INSTANCE = new ThumbnailLengthTag();

    private ThumbnailLengthTag() {
        super(1, 0x0202, "Thumbnail Length");
    }
}
