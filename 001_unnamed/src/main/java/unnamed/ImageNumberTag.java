/*
 * Holds one shared ImageNumberTag, built from codes 6 and 37393 and "Image Number".
 */
package unnamed;

public class ImageNumberTag extends Tag {

    public static final ImageNumberTag INSTANCE = new ImageNumberTag();

    private ImageNumberTag() {
        super(6, 37393, "Image Number");
    }
}
