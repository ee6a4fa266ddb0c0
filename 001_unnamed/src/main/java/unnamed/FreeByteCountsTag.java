/*
 * Holds one shared FreeByteCountsTag, built from codes 10 and 289 and "Free Byte Counts".
 */
package unnamed;

public class FreeByteCountsTag extends Tag {

    public static final FreeByteCountsTag INSTANCE = new FreeByteCountsTag();

    private FreeByteCountsTag() {
        super(10, 289, "Free Byte Counts");
    }
}
