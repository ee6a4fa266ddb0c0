/*
 * Holds one shared ExposureModeTag, built from codes 6 and 41986 and "Exposure Mode".
 */
package unnamed;

public class ExposureModeTag extends Tag {

    public static final ExposureModeTag INSTANCE = new ExposureModeTag();

    private ExposureModeTag() {
        super(6, 41986, "Exposure Mode");
    }
}
