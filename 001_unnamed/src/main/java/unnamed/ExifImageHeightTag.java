/*
 * Holds one shared ExifImageHeightTag, built from codes 6 and 40963 and "Exif Image Height".
 */
package unnamed;

public class ExifImageHeightTag extends Tag {

    public static final ExifImageHeightTag INSTANCE = new ExifImageHeightTag();

    private ExifImageHeightTag() {
        super(6, 40963, "Exif Image Height");
    }
}
