/*
 * Holds one shared ExposureTimeTag, built from codes 6 and 33434 and "Exposure Time".
 */
package unnamed;

public class ExposureTimeTag extends Tag {

    public static final ExposureTimeTag INSTANCE = new ExposureTimeTag();

    private ExposureTimeTag() {
        super(6, 33434, "Exposure Time");
    }
}
