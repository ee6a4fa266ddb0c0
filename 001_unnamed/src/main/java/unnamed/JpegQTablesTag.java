/*
 * Holds one shared JpegQTablesTag, built from codes 10 and 519 and "JPEGQTables".
 */
package unnamed;

public class JpegQTablesTag extends Tag {

    public static final JpegQTablesTag INSTANCE = new JpegQTablesTag();

    private JpegQTablesTag() {
        super(10, 519, "JPEGQTables");
    }
}
