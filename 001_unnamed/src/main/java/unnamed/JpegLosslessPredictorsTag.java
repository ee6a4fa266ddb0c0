/*
 * Holds one shared JpegLosslessPredictorsTag, passing codes 10 and 517 and "JPEGLossless
 * Predictors" to Tag.
 */
package unnamed;

public class JpegLosslessPredictorsTag extends Tag {

    public static final JpegLosslessPredictorsTag INSTANCE = new JpegLosslessPredictorsTag();

    private JpegLosslessPredictorsTag() {
        super(10, 517, "JPEGLossless Predictors");
    }
}
