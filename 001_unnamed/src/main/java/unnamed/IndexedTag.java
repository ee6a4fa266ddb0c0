/*
 * Holds one shared IndexedTag, built from codes 10 and 346 and the name "Indexed".
 */
package unnamed;

public class IndexedTag extends Tag {

    public static final IndexedTag INSTANCE = new IndexedTag();

    private IndexedTag() {
        super(10, 346, "Indexed");
    }
}
