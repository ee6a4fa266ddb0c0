/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0x011C and "Planar Configuration".
 */
package unnamed;

public class PlanarConfigurationTag extends Tag {

    public static final PlanarConfigurationTag INSTANCE = new PlanarConfigurationTag();

    private PlanarConfigurationTag() {
        super(0, 0x011C, "Planar Configuration");
    }
}
