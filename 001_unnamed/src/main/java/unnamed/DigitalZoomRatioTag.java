/*
 * Holds one shared DigitalZoomRatioTag, passing codes 6 and 41988 and "Digital Zoom Ratio".
 */
package unnamed;

public class DigitalZoomRatioTag extends Tag {

    public static final DigitalZoomRatioTag INSTANCE = new DigitalZoomRatioTag();

    private DigitalZoomRatioTag() {
        super(6, 41988, "Digital Zoom Ratio");
    }
}
