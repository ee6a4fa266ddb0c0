/*
 * Singleton Tag created once with 6, 0x9208 and the label "Light Source".
 */
package unnamed;

public class LightSourceTag extends Tag {

    public static final LightSourceTag INSTANCE = new LightSourceTag();

    private LightSourceTag() {
        super(6, 0x9208, "Light Source");
    }
}
