/*
 * Holds one shared GrayResponseUnitTag, built from codes 0 and 290 and "Gray Response Unit".
 */
package unnamed;

public class GrayResponseUnitTag extends Tag {

    public static final GrayResponseUnitTag INSTANCE = new GrayResponseUnitTag();

    private GrayResponseUnitTag() {
        super(0, 290, "Gray Response Unit");
    }
}
