/*
 * A Saturation tag, built with 6 and 0xFE55 as values.
 */
package unnamed;

public class Saturation65109Tag extends Tag {

    public static final Saturation65109Tag INSTANCE = new Saturation65109Tag();

    private Saturation65109Tag() {
        super(6, 0xFE55, "Saturation");
    }
}
