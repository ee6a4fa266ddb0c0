/*
 * Holds one shared GainControlTag, built from codes 6 and 41991 and "Gain Control".
 */
package unnamed;

public class GainControlTag extends Tag {

    public static final GainControlTag INSTANCE = new GainControlTag();

    private GainControlTag() {
        super(6, 41991, "Gain Control");
    }
}
