/*
 * Single shared Tag named "JPEGTables"; the private constructor keeps INSTANCE the only instance.
 */
package unnamed;

public class JpegTablesTag extends Tag {

    public static final JpegTablesTag INSTANCE = new JpegTablesTag();

    private JpegTablesTag() {
        super(10, 0x015B, "JPEGTables");
    }
}
