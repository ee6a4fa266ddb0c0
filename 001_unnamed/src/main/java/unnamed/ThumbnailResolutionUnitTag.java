/*
 * Only one instance exists, held in INSTANCE and built from 1, 0x0128 and "Thumbnail Resolution
 * Unit".
 */
package unnamed;

public class ThumbnailResolutionUnitTag extends Tag {

    public static final ThumbnailResolutionUnitTag INSTANCE = new ThumbnailResolutionUnitTag();

    private ThumbnailResolutionUnitTag() {
        super(1, 0x0128, "Thumbnail Resolution Unit");
    }
}
