/*
 * Singleton Tag for directory 10, listed in TagTables.extraTags so lookups return it.
 */
package unnamed;

public class AlphaOffsetTag extends Tag {

    public final static AlphaOffsetTag instance = new AlphaOffsetTag();

    private AlphaOffsetTag() {
    super(10, 0xBCC2, "Alpha Offset");
    }
}
