/*
 * Holds one shared JpegRestartIntervalTag, built from codes 10 and 515 and "JPEGRestart Interval".
 */
package unnamed;

public class JpegRestartIntervalTag extends Tag {

    public static final JpegRestartIntervalTag INSTANCE = new JpegRestartIntervalTag();

    private JpegRestartIntervalTag() {
        super(10, 515, "JPEGRestart Interval");
    }
}
