/*
 * Private constructor leaves INSTANCE the only Tag for 10, 0xC428 and "Oce Application Selector".
 */
package unnamed;

public class OceApplicationSelectorTag extends Tag {

    public static final OceApplicationSelectorTag INSTANCE = new OceApplicationSelectorTag();

    private OceApplicationSelectorTag() {
        super(10, 0xC428, "Oce Application Selector");
    }
}
