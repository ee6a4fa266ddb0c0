/*
 * Holds one shared DefaultScaleTag, built from codes 1 and 50718 and "Default Scale".
 */
package unnamed;

public class DefaultScaleTag extends Tag {

    public static final DefaultScaleTag INSTANCE = new DefaultScaleTag();

    private DefaultScaleTag() {
        super(1, 50718, "Default Scale");
    }
}
