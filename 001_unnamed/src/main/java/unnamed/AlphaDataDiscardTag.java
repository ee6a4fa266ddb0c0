/*
 * Singleton Tag for directory 10, kept in TagTables.extraTags so findTag and findExifTag return
 * it.
 */
package unnamed;

public class AlphaDataDiscardTag extends Tag {

    public final static AlphaDataDiscardTag instance = new AlphaDataDiscardTag();

    private AlphaDataDiscardTag() {
    super(10, 0xBCC5, "Alpha Data Discard");
    }
}
