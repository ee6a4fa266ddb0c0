/*
 * Private constructor leaves INSTANCE the only Tag for 10, 0x8828 and "Opto - Electric Conv
 * Factor".
 */
package unnamed;

public class OptoElectricConvFactorTag extends Tag {

    public static final OptoElectricConvFactorTag INSTANCE = new OptoElectricConvFactorTag();

    private OptoElectricConvFactorTag() {
        super(10, 0x8828, "Opto - Electric Conv Factor");
    }
}
