/*
 * Singleton Tag created once with 10, 0xC427 and the label "Oce Scanjob Desc".
 */
package unnamed;

public class OceScanjobDescTag extends Tag {

    public static final OceScanjobDescTag INSTANCE = new OceScanjobDescTag();

    private OceScanjobDescTag() {
        super(10, 0xC427, "Oce Scanjob Desc");
    }
}
