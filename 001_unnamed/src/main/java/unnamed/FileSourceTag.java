/*
 * Holds one shared FileSourceTag, built from codes 6 and 41728 and "File Source".
 */
package unnamed;

public class FileSourceTag extends Tag {

    public static final FileSourceTag INSTANCE = new FileSourceTag();

    private FileSourceTag() {
        super(6, 41728, "File Source");
    }
}
