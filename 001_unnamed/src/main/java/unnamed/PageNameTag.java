/*
 * Singleton Tag created once with 0, 0x011D and the label "Page Name".
 */
package unnamed;

public class PageNameTag extends Tag {

    public static final PageNameTag INSTANCE = new PageNameTag();

    private PageNameTag() {
        super(0, 0x011D, "Page Name");
    }
}
