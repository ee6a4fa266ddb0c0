/*
 * Holds one shared ExifImageHistoryTag, built from codes 10 and 41491 and "Image History".
 */
package unnamed;

public class ExifImageHistoryTag extends Tag {

    public static final ExifImageHistoryTag INSTANCE = new ExifImageHistoryTag();

    private ExifImageHistoryTag() {
        super(10, 41491, "Image History");
    }
}
