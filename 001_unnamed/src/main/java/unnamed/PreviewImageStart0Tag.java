/*
 * One shared Preview Image Start tag; no other can be built.
 */
package unnamed;

public class PreviewImageStart0Tag extends Tag {

    public static final PreviewImageStart0Tag INSTANCE = new PreviewImageStart0Tag();

    private PreviewImageStart0Tag() {
        super(0, 0x0111, "Preview Image Start");
    }
}
