/*
 * Singleton Tag for directory 10, listed in TagTables.extraTags so lookups return it.
 */
package unnamed;

public class AlphaByteCountTag extends Tag {

    public final static AlphaByteCountTag instance = new AlphaByteCountTag();

    private AlphaByteCountTag() {
    super(10, 0xBCC3, "Alpha Byte Count");
    }
}
