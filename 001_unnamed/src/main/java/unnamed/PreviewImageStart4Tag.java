/*
 * A Preview Image Start tag, built with 8 and 0x0201 as values.
 */
package unnamed;

public class PreviewImageStart4Tag extends Tag {

    public static final PreviewImageStart4Tag INSTANCE = new PreviewImageStart4Tag();

    private PreviewImageStart4Tag() {
        super(8, 0x0201, "Preview Image Start");
    }
}
