/*
 * A single shared Tag object, created privately with 1, 0x0201 and "Thumbnail Offset".
 */
package unnamed;

public class ThumbnailOffsetTag extends Tag {

    public static final ThumbnailOffsetTag INSTANCE = new ThumbnailOffsetTag();

    private ThumbnailOffsetTag() {
        super(1, 0x0201, "Thumbnail Offset");
    }
}
