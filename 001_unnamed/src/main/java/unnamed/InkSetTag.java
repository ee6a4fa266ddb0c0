/*
 * Holds one shared InkSetTag, built from codes 0 and 332 and "Ink Set".
 */
package unnamed;

public class InkSetTag extends Tag {

    public static final InkSetTag INSTANCE = new InkSetTag();

    private InkSetTag() {
        super(0, 332, "Ink Set");
    }
}
