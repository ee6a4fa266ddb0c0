/*
 * Holds one shared InteropVersionTag, built from codes 9 and 2 and "Interop Version".
 */
package unnamed;

public class InteropVersionTag extends Tag {

    public static final InteropVersionTag INSTANCE = new InteropVersionTag();

    private InteropVersionTag() {
        super(9, 2, "Interop Version");
    }
}
