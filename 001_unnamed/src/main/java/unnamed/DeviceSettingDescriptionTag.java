/*
 * Holds one shared DeviceSettingDescriptionTag, passing codes 10 and 41995 and "Device Setting
 * Description" to Tag.
 */
package unnamed;

public class DeviceSettingDescriptionTag extends Tag {

    public static final DeviceSettingDescriptionTag INSTANCE = new DeviceSettingDescriptionTag();

    private DeviceSettingDescriptionTag() {
        super(10, 41995, "Device Setting Description");
    }
}
