/*
 * Holds one shared InteropOffsetTag, built from codes 10 and 40965 and "Interop Offset".
 */
package unnamed;

public class InteropOffsetTag extends Tag {

    public static final InteropOffsetTag INSTANCE = new InteropOffsetTag();

    private InteropOffsetTag() {
        super(10, 40965, "Interop Offset");
    }
}
