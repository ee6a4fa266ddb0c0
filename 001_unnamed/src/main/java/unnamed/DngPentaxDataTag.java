/*
 * Holds one shared DngPentaxDataTag, built from codes 10 and 50740 and "DNG Pentax Data".
 */
package unnamed;

public class DngPentaxDataTag extends Tag {

    public static final DngPentaxDataTag INSTANCE = new DngPentaxDataTag();

    private DngPentaxDataTag() {
        super(10, 50740, "DNG Pentax Data");
    }
}
