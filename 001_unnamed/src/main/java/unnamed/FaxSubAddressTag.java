/*
 * Holds one shared FaxSubAddressTag, built from codes 10 and 34909 and "Fax Sub Address".
 */
package unnamed;

public class FaxSubAddressTag extends Tag {

    public static final FaxSubAddressTag INSTANCE = new FaxSubAddressTag();

    private FaxSubAddressTag() {
        super(10, 34909, "Fax Sub Address");
    }
}
