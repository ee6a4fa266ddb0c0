/*
 * Exposes one shared ChromaBlurRadiusTag instance; the private constructor blocks creating others.
 */
package unnamed;

public class ChromaBlurRadiusTag extends Tag {
    public static final ChromaBlurRadiusTag CHROMA_BLUR_RADIUS = new ChromaBlurRadiusTag();

    private ChromaBlurRadiusTag() {
        super(1, 50737, "Chroma Blur Radius");
    }
}
