/*
 * Holds one shared InterlaceTag, built from codes 10 and 34857 and "Interlace".
 */
package unnamed;

public class InterlaceTag extends Tag {

    public static final InterlaceTag INSTANCE = new InterlaceTag();

    private InterlaceTag() {
        super(10, 34857, "Interlace");
    }
}
