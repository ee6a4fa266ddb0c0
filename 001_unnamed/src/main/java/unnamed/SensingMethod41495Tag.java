/*
 * A Sensing Method tag, built with 6 and 0xA217 as values.
 */
package unnamed;

public class SensingMethod41495Tag extends Tag {

    public static final SensingMethod41495Tag INSTANCE = new SensingMethod41495Tag();

    private SensingMethod41495Tag() {
        super(6, 0xA217, "Sensing Method");
    }
}
