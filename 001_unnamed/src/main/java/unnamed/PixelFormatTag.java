/*
 * Singleton Tag created once with 10, 0xBC01 and the label "Pixel Format".
 */
package unnamed;

public class PixelFormatTag extends Tag {

    public static final PixelFormatTag INSTANCE = new PixelFormatTag();

    private PixelFormatTag() {
        super(10, 0xBC01, "Pixel Format");
    }
}
