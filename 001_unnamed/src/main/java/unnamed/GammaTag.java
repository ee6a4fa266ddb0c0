/*
 * Holds one shared GammaTag, built from codes 6 and 42240 and the name "Gamma".
 */
package unnamed;

public class GammaTag extends Tag {

    public static final GammaTag INSTANCE = new GammaTag();

    private GammaTag() {
        super(6, 42240, "Gamma");
    }
}
