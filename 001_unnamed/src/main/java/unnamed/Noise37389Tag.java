/*
 * Singleton Tag with 10 and 0x920D, sharing the label "Noise" with Noise41485Tag.
 */
package unnamed;

public class Noise37389Tag extends Tag {

    public static final Noise37389Tag INSTANCE = new Noise37389Tag();

    private Noise37389Tag() {
        super(10, 0x920D, "Noise");
    }
}
