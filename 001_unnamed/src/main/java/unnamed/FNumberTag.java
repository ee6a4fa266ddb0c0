/*
 * Holds one shared FNumberTag, built from codes 6 and 33437 and "FNumber".
 */
package unnamed;

public class FNumberTag extends Tag {

    public static final FNumberTag INSTANCE = new FNumberTag();

    private FNumberTag() {
        super(6, 33437, "FNumber");
    }
}
