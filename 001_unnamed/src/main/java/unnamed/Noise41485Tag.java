/*
 * Singleton Tag with 10 and 0xA20D, sharing the label "Noise" with Noise37389Tag.
 */
package unnamed;

public class Noise41485Tag extends Tag {

    public static final Noise41485Tag INSTANCE = new Noise41485Tag();

    private Noise41485Tag() {
        super(10, 0xA20D, "Noise");
    }
}
