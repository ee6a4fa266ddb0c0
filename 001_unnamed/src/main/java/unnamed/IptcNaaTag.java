/*
 * Holds one shared IptcNaaTag, built from codes 0 and 33723 and "IPTC- NAA".
 */
package unnamed;

public class IptcNaaTag extends Tag {

    public static final IptcNaaTag INSTANCE = new IptcNaaTag();

    private IptcNaaTag() {
        super(0, 33723, "IPTC- NAA");
    }
}
