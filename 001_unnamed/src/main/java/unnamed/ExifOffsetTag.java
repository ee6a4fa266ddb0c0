/*
 * Holds one shared ExifOffsetTag, built from codes 10 and 34665 and "Exif Offset".
 */
package unnamed;

public class ExifOffsetTag extends Tag {

    public static final ExifOffsetTag INSTANCE = new ExifOffsetTag();

    private ExifOffsetTag() {
        super(10, 34665, "Exif Offset");
    }
}
