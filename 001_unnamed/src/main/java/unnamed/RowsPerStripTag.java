/*
 * One shared Rows Per Strip tag; no other can be built.
 */
package unnamed;

public class RowsPerStripTag extends Tag {

    public static final RowsPerStripTag INSTANCE = new RowsPerStripTag();

    private RowsPerStripTag() {
        super(0, 0x0116, "Rows Per Strip");
    }
}
