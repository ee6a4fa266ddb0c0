/*
 * Holds one shared ExposureTag, built from codes 6 and 65105 and "Exposure".
 */
package unnamed;

public class ExposureTag extends Tag {

    public static final ExposureTag INSTANCE = new ExposureTag();

    private ExposureTag() {
        super(6, 65105, "Exposure");
    }
}
