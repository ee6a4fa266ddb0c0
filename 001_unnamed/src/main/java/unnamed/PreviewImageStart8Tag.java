/*
 * A Preview Image Start tag, built with 4 and 0x0111 as values.
 */
package unnamed;

public class PreviewImageStart8Tag extends Tag {

    public static final PreviewImageStart8Tag INSTANCE = new PreviewImageStart8Tag();

    private PreviewImageStart8Tag() {
        super(4, 0x0111, "Preview Image Start");
    }
}
