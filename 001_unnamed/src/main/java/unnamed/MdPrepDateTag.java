/*
 * Singleton Tag created once with 10, 0x82AA and the label "MDPrep Date".
 */
package unnamed;

public class MdPrepDateTag extends Tag {

    public static final MdPrepDateTag INSTANCE = new MdPrepDateTag();

    private MdPrepDateTag() {
        super(10, 0x82AA, "MDPrep Date");
    }
}
