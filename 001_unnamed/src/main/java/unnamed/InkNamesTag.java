/*
 * Holds one shared InkNamesTag, built from codes 10 and 333 and "Ink Names".
 */
package unnamed;

public class InkNamesTag extends Tag {

    public static final InkNamesTag INSTANCE = new InkNamesTag();

    private InkNamesTag() {
        super(10, 333, "Ink Names");
    }
}
