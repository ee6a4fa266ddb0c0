/*
 * Holds one shared JpegDcTablesTag, built from codes 10 and 520 and "JPEGDCTables".
 */
package unnamed;

public class JpegDcTablesTag extends Tag {

    public static final JpegDcTablesTag INSTANCE = new JpegDcTablesTag();

    private JpegDcTablesTag() {
        super(10, 520, "JPEGDCTables");
    }
}
