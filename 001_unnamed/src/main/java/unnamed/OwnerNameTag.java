/*
 * Singleton Tag created once with 6, 0xFDE8 and the label "Owner Name".
 */
package unnamed;

public class OwnerNameTag extends Tag {

    public static final OwnerNameTag INSTANCE = new OwnerNameTag();

    private OwnerNameTag() {
        super(6, 0xFDE8, "Owner Name");
    }
}
