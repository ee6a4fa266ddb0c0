/*
 * Holds one shared ExifImageWidthTag, built from codes 6 and 40962 and "Exif Image Width".
 */
package unnamed;

public class ExifImageWidthTag extends Tag {

    public static final ExifImageWidthTag INSTANCE = new ExifImageWidthTag();

    private ExifImageWidthTag() {
        super(6, 40962, "Exif Image Width");
    }
}
