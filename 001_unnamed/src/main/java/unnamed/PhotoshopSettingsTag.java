/*
 * Singleton Tag created once with 10, 0x8649 and the label "Photoshop Settings".
 */
package unnamed;

public class PhotoshopSettingsTag extends Tag {

    public static final PhotoshopSettingsTag INSTANCE = new PhotoshopSettingsTag();

    private PhotoshopSettingsTag() {
        super(10, 0x8649, "Photoshop Settings");
    }
}
