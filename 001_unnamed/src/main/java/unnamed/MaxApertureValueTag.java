/*
 * Singleton Tag created once with 6, 0x9205 and the label "Max Aperture Value".
 */
package unnamed;

public class MaxApertureValueTag extends Tag {

    public static final MaxApertureValueTag INSTANCE = new MaxApertureValueTag();

    private MaxApertureValueTag() {
        super(6, 0x9205, "Max Aperture Value");
    }
}
