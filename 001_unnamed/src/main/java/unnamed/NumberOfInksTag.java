/*
 * Singleton Tag created once with 10, 0x014E and the label "Numberof Inks".
 */
package unnamed;

public class NumberOfInksTag extends Tag {

    public static final NumberOfInksTag INSTANCE = new NumberOfInksTag();

    private NumberOfInksTag() {
        super(10, 0x014E, "Numberof Inks");
    }
}
