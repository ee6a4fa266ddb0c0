/*
 * Holds one shared HeightResolutionTag, built from codes 10 and 48259 and "Height Resolution".
 */
package unnamed;

public class HeightResolutionTag extends Tag {

    public static final HeightResolutionTag INSTANCE = new HeightResolutionTag();

    private HeightResolutionTag() {
        super(10, 48259, "Height Resolution");
    }
}
