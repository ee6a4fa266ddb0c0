/*
 * Holds one shared GrayResponseCurveTag, built from codes 10 and 291 and "Gray Response Curve".
 */
package unnamed;

public class GrayResponseCurveTag extends Tag {

    public static final GrayResponseCurveTag INSTANCE = new GrayResponseCurveTag();

    private GrayResponseCurveTag() {
        super(10, 291, "Gray Response Curve");
    }
}
