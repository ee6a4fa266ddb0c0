/*
 * One shared Predictor tag; the private constructor allows no other.
 */
package unnamed;

public class PredictorTag extends Tag {

    public static final PredictorTag INSTANCE = new PredictorTag();

    private PredictorTag() {
        super(0, 0x013D, "Predictor");
    }
}
