/*
 * Singleton Tag created once with 6, 0xFDEA and the label "Lens".
 */
package unnamed;

public class LensTag extends Tag {

    public static final LensTag INSTANCE = new LensTag();

    private LensTag() {
        super(6, 0xFDEA, "Lens");
    }
}
