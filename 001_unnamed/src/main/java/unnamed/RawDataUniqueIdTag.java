/*
 * One shared Raw Data Unique ID tag; no other can be built.
 */
package unnamed;

public class RawDataUniqueIdTag extends Tag {

    public static final RawDataUniqueIdTag INSTANCE = new RawDataUniqueIdTag();

    private RawDataUniqueIdTag() {
        super(0, 0xC65D, "Raw Data Unique ID");
    }
}
