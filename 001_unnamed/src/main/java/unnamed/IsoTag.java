/*
 * Holds one shared IsoTag, built from codes 6 and 34855 and the name "ISO".
 */
package unnamed;

public class IsoTag extends Tag {

    public static final IsoTag INSTANCE = new IsoTag();

    private IsoTag() {
        super(6, 34855, "ISO");
    }
}
