/*
 * Singleton Tag for directory 1, listed in TagTables.exifSubIfdTags so lookups return it.
 */
package unnamed;

public class ActiveAreaTag extends Tag {

    public final static ActiveAreaTag instance = new ActiveAreaTag();

    private ActiveAreaTag() {
    super(1, 0xC68D, "Active Area");
    }
}
