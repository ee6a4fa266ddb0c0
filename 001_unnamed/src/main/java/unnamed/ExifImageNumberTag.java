/*
 * Holds one shared ExifImageNumberTag, built from codes 10 and 41489 and "Image Number".
 */
package unnamed;

public class ExifImageNumberTag extends Tag {

    public static final ExifImageNumberTag INSTANCE = new ExifImageNumberTag();

    private ExifImageNumberTag() {
        super(10, 41489, "Image Number");
    }
}
