/*
 * Holds one shared ImageLayerTag, built from codes 10 and 34732 and "Image Layer".
 */
package unnamed;

public class ImageLayerTag extends Tag {

    public static final ImageLayerTag INSTANCE = new ImageLayerTag();

    private ImageLayerTag() {
        super(10, 34732, "Image Layer");
    }
}
