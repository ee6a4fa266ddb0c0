/*
 * Singleton Tag created once with 10, 0xC42A and the label "Oce Image Logic".
 */
package unnamed;

public class OceImageLogicTag extends Tag {

    public static final OceImageLogicTag INSTANCE = new OceImageLogicTag();

    private OceImageLogicTag() {
        super(10, 0xC42A, "Oce Image Logic");
    }
}
