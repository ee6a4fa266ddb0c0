/*
 * Holds one shared InteropIndexTag, built from codes 9 and 1 and "Interop Index".
 */
package unnamed;

public class InteropIndexTag extends Tag {

    public static final InteropIndexTag INSTANCE = new InteropIndexTag();

    private InteropIndexTag() {
        super(9, 1, "Interop Index");
    }
}
