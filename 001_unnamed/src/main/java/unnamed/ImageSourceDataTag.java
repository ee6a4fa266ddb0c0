/*
 * Holds one shared ImageSourceDataTag, built from codes 0 and 37724 and "Image Source Data".
 */
package unnamed;

public class ImageSourceDataTag extends Tag {

    public static final ImageSourceDataTag INSTANCE = new ImageSourceDataTag();

    private ImageSourceDataTag() {
        super(0, 37724, "Image Source Data");
    }
}
