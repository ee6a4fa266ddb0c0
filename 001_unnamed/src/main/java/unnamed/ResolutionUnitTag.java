/*
 * One shared Resolution Unit tag; no other can be built.
 */
package unnamed;

public class ResolutionUnitTag extends Tag {

    public static final ResolutionUnitTag INSTANCE = new ResolutionUnitTag();

    private ResolutionUnitTag() {
        super(0, 0x0128, "Resolution Unit");
    }
}
