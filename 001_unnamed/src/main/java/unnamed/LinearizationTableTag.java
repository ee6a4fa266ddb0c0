/*
 * Singleton Tag created once with 10, 0xC618 and the label "Linearization Table".
 */
package unnamed;

public class LinearizationTableTag extends Tag {

    public static final LinearizationTableTag INSTANCE = new LinearizationTableTag();

    private LinearizationTableTag() {
        super(10, 0xC618, "Linearization Table");
    }
}
