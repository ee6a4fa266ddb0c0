/*
 * One shared Preview Image Length tag; three tags here share that name.
 */
package unnamed;

public class PreviewImageLength0Tag extends Tag {

    public static final PreviewImageLength0Tag INSTANCE = new PreviewImageLength0Tag();

    private PreviewImageLength0Tag() {
        super(0, 0x0117, "Preview Image Length");
    }
}
