/*
 * Holds one shared DefaultImageColorTag, passing codes 10 and 434 and "Default Image Color" to
 * Tag.
 */
package unnamed;

public class DefaultImageColorTag extends Tag {

    public static final DefaultImageColorTag INSTANCE = new DefaultImageColorTag();

    private DefaultImageColorTag() {
        super(10, 434, "Default Image Color");
    }
}
