/*
 * Singleton Tag created once with 0, 0x0132 and the label "Modify Date".
 */
package unnamed;

public class ModifyDateTag extends Tag {

    public static final ModifyDateTag INSTANCE = new ModifyDateTag();

    private ModifyDateTag() {
        super(0, 0x0132, "Modify Date");
    }
}
