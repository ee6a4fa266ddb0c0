/*
 * Only one instance exists, held in INSTANCE and built from 1, 0x011B and "Thumbnail Y
 * Resolution".
 */
package unnamed;

public class ThumbnailYResolutionTag extends Tag {

    public static final ThumbnailYResolutionTag INSTANCE = new ThumbnailYResolutionTag();

    private ThumbnailYResolutionTag() {
        super(1, 0x011B, "Thumbnail Y Resolution");
    }
}
