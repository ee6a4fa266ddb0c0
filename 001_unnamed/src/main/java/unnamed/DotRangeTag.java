/*
 * Holds one shared DotRangeTag, built from codes 0 and 336 and "Dot Range".
 */
package unnamed;

public class DotRangeTag extends Tag {

    public static final DotRangeTag INSTANCE = new DotRangeTag();

    private DotRangeTag() {
        super(0, 336, "Dot Range");
    }
}
