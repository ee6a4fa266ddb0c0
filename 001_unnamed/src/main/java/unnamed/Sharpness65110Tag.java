/*
 * A Sharpness tag, built with 6 and 0xFE56 as values.
 */
package unnamed;

public class Sharpness65110Tag extends Tag {

    public static final Sharpness65110Tag INSTANCE = new Sharpness65110Tag();

    private Sharpness65110Tag() {
        super(6, 0xFE56, "Sharpness");
    }
}
