/*
 * Holds one shared MdPrepTimeTag, built from codes 10 and 33451 and "MDPrep Time".
 */
package unnamed;

public class MdPrepTimeTag extends Tag {

    public static final MdPrepTimeTag INSTANCE = new MdPrepTimeTag();

    private MdPrepTimeTag() {
        super(10, 33451, "MDPrep Time");
    }
}
