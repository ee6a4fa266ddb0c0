/*
 * Only one instance exists, held in INSTANCE and built from 1, 0x011A and "Thumbnail X
 * Resolution".
 */
package unnamed;

public class ThumbnailXResolutionTag extends Tag {

    public static final ThumbnailXResolutionTag INSTANCE = new ThumbnailXResolutionTag();

    private ThumbnailXResolutionTag() {
        super(1, 0x011A, "Thumbnail X Resolution");
    }
}
