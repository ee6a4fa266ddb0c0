/*
 * Holds one shared FillOrderTag, built from codes 0 and 266 and "Fill Order".
 */
package unnamed;

public class FillOrderTag extends Tag {

    public static final FillOrderTag INSTANCE = new FillOrderTag();

    private FillOrderTag() {
        super(0, 266, "Fill Order");
    }
}
