/*
 * Holds one shared FaxProfileTag, built from codes 10 and 402 and "Fax Profile".
 */
package unnamed;

public class FaxProfileTag extends Tag {

    public static final FaxProfileTag INSTANCE = new FaxProfileTag();

    private FaxProfileTag() {
        super(10, 402, "Fax Profile");
    }
}
