/*
 * Holds one shared JpegAcTablesTag, built from codes 10 and 521 and "JPEGACTables".
 */
package unnamed;

public class JpegAcTablesTag extends Tag {

    public static final JpegAcTablesTag INSTANCE = new JpegAcTablesTag();

    private JpegAcTablesTag() {
        super(10, 521, "JPEGACTables");
    }
}
