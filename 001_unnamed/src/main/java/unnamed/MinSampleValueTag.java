/*
 * Holds one shared MinSampleValueTag, built from codes 0 and 280 and "Min Sample Value".
 */
package unnamed;

public class MinSampleValueTag extends Tag {

    public static final MinSampleValueTag INSTANCE = new MinSampleValueTag();

    private MinSampleValueTag() {
        super(0, 280, "Min Sample Value");
    }
}
