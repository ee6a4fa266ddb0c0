/*
 * Holds one shared JpegProcTag, built from codes 10 and 512 and "JPEGProc".
 */
package unnamed;

public class JpegProcTag extends Tag {

    public static final JpegProcTag INSTANCE = new JpegProcTag();

    private JpegProcTag() {
        super(10, 512, "JPEGProc");
    }
}
