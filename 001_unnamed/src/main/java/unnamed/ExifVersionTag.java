/*
 * Holds one shared ExifVersionTag, built from codes 6 and 36864 and "Exif Version".
 */
package unnamed;

public class ExifVersionTag extends Tag {

    public static final ExifVersionTag INSTANCE = new ExifVersionTag();

    private ExifVersionTag() {
        super(6, 36864, "Exif Version");
    }
}
