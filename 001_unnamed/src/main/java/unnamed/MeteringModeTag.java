/*
 * Holds one shared MeteringModeTag, built from codes 6 and 37383 and "Metering Mode".
 */
package unnamed;

public class MeteringModeTag extends Tag {

    public static final MeteringModeTag INSTANCE = new MeteringModeTag();

    private MeteringModeTag() {
        super(6, 37383, "Metering Mode");
    }
}
