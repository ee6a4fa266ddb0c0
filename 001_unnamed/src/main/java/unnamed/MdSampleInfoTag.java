/*
 * Holds one shared MdSampleInfoTag, built from codes 10 and 33449 and "MDSample Info".
 */
package unnamed;

public class MdSampleInfoTag extends Tag {

    public static final MdSampleInfoTag INSTANCE = new MdSampleInfoTag();

    private MdSampleInfoTag() {
        super(10, 33449, "MDSample Info");
    }
}
