/*
 * Private constructor leaves INSTANCE the only Tag for 0, 0xC615 and "Localized Camera Model".
 */
package unnamed;

public class LocalizedCameraModelTag extends Tag {

    public static final LocalizedCameraModelTag INSTANCE = new LocalizedCameraModelTag();

    private LocalizedCameraModelTag() {
        super(0, 0xC615, "Localized Camera Model");
    }
}
