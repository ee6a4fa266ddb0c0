/*
 * Singleton Tag created once with 10, 0x015F and the label "OPIProxy".
 */
package unnamed;

public class OpiProxyTag extends Tag {

    public static final OpiProxyTag INSTANCE = new OpiProxyTag();

    private OpiProxyTag() {
        super(10, 0x015F, "OPIProxy");
    }
}
