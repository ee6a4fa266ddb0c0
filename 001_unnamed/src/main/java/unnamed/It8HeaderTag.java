/*
 * Holds one shared It8HeaderTag, built from codes 10 and 34018 and "IT8 Header".
 */
package unnamed;

public class It8HeaderTag extends Tag {

    public static final It8HeaderTag INSTANCE = new It8HeaderTag();

    private It8HeaderTag() {
        super(10, 34018, "IT8 Header");
    }
}
