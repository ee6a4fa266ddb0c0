/*
 * One shared Thresholding tag; the private constructor allows no other.
 */
package unnamed;

public class ThresholdingTag extends Tag {

    public static final ThresholdingTag INSTANCE = new ThresholdingTag();

    private ThresholdingTag() {
        super(0, 0x0107, "Thresholding");
    }
}
