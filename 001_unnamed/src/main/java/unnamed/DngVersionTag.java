/*
 * Holds one shared DngVersionTag, built from codes 0 and 50706 and "DNG Version".
 */
package unnamed;

public class DngVersionTag extends Tag {

    public static final DngVersionTag INSTANCE = new DngVersionTag();

    private DngVersionTag() {
        super(0, 50706, "DNG Version");
    }
}
