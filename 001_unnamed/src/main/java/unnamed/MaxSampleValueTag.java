/*
 * Singleton Tag created once with 0, 0x0119 and the label "Max Sample Value".
 */
package unnamed;

public class MaxSampleValueTag extends Tag {

    public static final MaxSampleValueTag INSTANCE = new MaxSampleValueTag();

    private MaxSampleValueTag() {
        super(0, 0x0119, "Max Sample Value");
    }
}
