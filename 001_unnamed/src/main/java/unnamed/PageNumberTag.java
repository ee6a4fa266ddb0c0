/*
 * Singleton Tag created once with 0, 0x0129 and the label "Page Number".
 */
package unnamed;

public class PageNumberTag extends Tag {

    public static final PageNumberTag INSTANCE = new PageNumberTag();

    private PageNumberTag() {
        super(0, 0x0129, "Page Number");
    }
}
