/*
 * A Preview Image Length tag, built with 8 and 0x0202 unlike the others.
 */
package unnamed;

public class PreviewImageLength4Tag extends Tag {

    public static final PreviewImageLength4Tag INSTANCE = new PreviewImageLength4Tag();

    private PreviewImageLength4Tag() {
        super(8, 0x0202, "Preview Image Length");
    }
}
