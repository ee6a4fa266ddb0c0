/*
 * A Saturation tag, built with 6 and 0xA409 as values.
 */
package unnamed;

public class Saturation41993Tag extends Tag {

    public static final Saturation41993Tag INSTANCE = new Saturation41993Tag();

    private Saturation41993Tag() {
        super(6, 0xA409, "Saturation");
    }
}
