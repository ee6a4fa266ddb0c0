/*
 * Holds one shared FlashEnergyTag, built from codes 10 and 37387 and "Flash Energy".
 */
package unnamed;

public class FlashEnergyTag extends Tag {

    public static final FlashEnergyTag INSTANCE = new FlashEnergyTag();

    private FlashEnergyTag() {
        super(10, 37387, "Flash Energy");
    }
}
