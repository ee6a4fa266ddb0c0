/*
 * Holds one shared FlashpixVersionTag, built from codes 6 and 40960 and "Flashpix Version".
 */
package unnamed;

public class FlashpixVersionTag extends Tag {

    public static final FlashpixVersionTag INSTANCE = new FlashpixVersionTag();

    private FlashpixVersionTag() {
        super(6, 40960, "Flashpix Version");
    }
}
