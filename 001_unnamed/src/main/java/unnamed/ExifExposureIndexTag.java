/*
 * Holds one shared ExifExposureIndexTag, built from codes 6 and 41493 and "Exposure Index".
 */
package unnamed;

public class ExifExposureIndexTag extends Tag {

    public static final ExifExposureIndexTag INSTANCE = new ExifExposureIndexTag();

    private ExifExposureIndexTag() {
        super(6, 41493, "Exposure Index");
    }
}
