/*
 * Singleton Tag created once with 1, 0xC68E and the label "Masked Areas".
 */
package unnamed;

public class MaskedAreasTag extends Tag {

    public static final MaskedAreasTag INSTANCE = new MaskedAreasTag();

    private MaskedAreasTag() {
        super(1, 0xC68E, "Masked Areas");
    }
}
