/*
 * One shared Sample Format tag; no other can be built.
 */
package unnamed;

public class SampleFormatTag extends Tag {

    public static final SampleFormatTag INSTANCE = new SampleFormatTag();

    private SampleFormatTag() {
        super(10, 0x0153, "Sample Format");
    }
}
