/*
 * Holds one shared ExposureIndexTag, built from codes 10 and 37397 and "Exposure Index".
 */
package unnamed;

public class ExposureIndexTag extends Tag {

    public static final ExposureIndexTag INSTANCE = new ExposureIndexTag();

    private ExposureIndexTag() {
        super(10, 37397, "Exposure Index");
    }
}
