/*
 * A Sharpness tag, built with 6 and 0xA40A as values.
 */
package unnamed;

public class Sharpness41994Tag extends Tag {

    public static final Sharpness41994Tag INSTANCE = new Sharpness41994Tag();

    private Sharpness41994Tag() {
        super(6, 0xA40A, "Sharpness");
    }
}
