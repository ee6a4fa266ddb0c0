/*
 * Holds one shared DngAdobeDataTag, built from codes 10 and 50740 and "DNG Adobe Data".
 */
package unnamed;

public class DngAdobeDataTag extends Tag {

    public static final DngAdobeDataTag INSTANCE = new DngAdobeDataTag();

    private DngAdobeDataTag() {
        super(10, 50740, "DNG Adobe Data");
    }
}
