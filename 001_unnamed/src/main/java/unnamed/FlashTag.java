/*
 * Holds one shared FlashTag, built from codes 6 and 37385 and the name "Flash".
 */
package unnamed;

public class FlashTag extends Tag {

    public static final FlashTag INSTANCE = new FlashTag();

    private FlashTag() {
        super(6, 37385, "Flash");
    }
}
