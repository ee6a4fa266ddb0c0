/*
 * A Sensing Method tag, built with 10 and 0x9217 as values.
 */
package unnamed;

public class SensingMethod37399Tag extends Tag {

    public static final SensingMethod37399Tag INSTANCE = new SensingMethod37399Tag();

    private SensingMethod37399Tag() {
        super(10, 0x9217, "Sensing Method");
    }
}
