/*
 * Holds one shared ExposureCompensationTag, passing codes 6 and 37380 and "Exposure Compensation"
 * to Tag.
 */
package unnamed;

public class ExposureCompensationTag extends Tag {

    public static final ExposureCompensationTag INSTANCE = new ExposureCompensationTag();

    private ExposureCompensationTag() {
        super(6, 37380, "Exposure Compensation");
    }
}
