/*
 * A Preview Image Length tag, built with 4 and 0x0117 as its values.
 */
package unnamed;

public class PreviewImageLength8Tag extends Tag {

    public static final PreviewImageLength8Tag INSTANCE = new PreviewImageLength8Tag();

    private PreviewImageLength8Tag() {
        super(4, 0x0117, "Preview Image Length");
    }
}
