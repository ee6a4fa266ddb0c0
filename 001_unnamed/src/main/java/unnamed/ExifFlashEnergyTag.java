/*
 * Holds one shared ExifFlashEnergyTag, built from codes 6 and 41483 and "Flash Energy".
 */
package unnamed;

public class ExifFlashEnergyTag extends Tag {

    public static final ExifFlashEnergyTag INSTANCE = new ExifFlashEnergyTag();

    private ExifFlashEnergyTag() {
        super(6, 41483, "Flash Energy");
    }
}
