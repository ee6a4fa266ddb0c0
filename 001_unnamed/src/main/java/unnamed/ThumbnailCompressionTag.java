/*
 * One shared Thumbnail Compression tag, built with 1 and 0x0103 as values.
 */
package unnamed;

public class ThumbnailCompressionTag extends Tag {

    public static final ThumbnailCompressionTag INSTANCE = new ThumbnailCompressionTag();

    private ThumbnailCompressionTag() {
        super(1, 0x0103, "Thumbnail Compression");
    }
}
