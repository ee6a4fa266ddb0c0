/*
 * Holds one shared DefaultCropSizeTag, passing codes 1 and 50720 and "Default Crop Size" to Tag.
 */
package unnamed;

public class DefaultCropSizeTag extends Tag {

    public static final DefaultCropSizeTag INSTANCE = new DefaultCropSizeTag();

    private DefaultCropSizeTag() {
        super(1, 50720, "Default Crop Size");
    }
}
