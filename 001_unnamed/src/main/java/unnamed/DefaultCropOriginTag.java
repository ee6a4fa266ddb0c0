/*
 * Holds one shared DefaultCropOriginTag, passing codes 1 and 50719 and "Default Crop Origin" to
 * Tag.
 */
package unnamed;

public class DefaultCropOriginTag extends Tag {

    public static final DefaultCropOriginTag INSTANCE = new DefaultCropOriginTag();

    private DefaultCropOriginTag() {
        super(1, 50719, "Default Crop Origin");
    }
}
