/*
 * Singleton Tag created once with 10, 0xC429 and the label "Oce IDNumber".
 */
package unnamed;

public class OceIdNumberTag extends Tag {

    public static final OceIdNumberTag INSTANCE = new OceIdNumberTag();

    private OceIdNumberTag() {
        super(10, 0xC429, "Oce IDNumber");
    }
}
