/*
 * Singleton Tag for directory 10, listed in TagTables.extraTags so lookups return it.
 */
package unnamed;

public class AfcpIptcTag extends Tag {

    public final static AfcpIptcTag instance = new AfcpIptcTag();

    private AfcpIptcTag() {
    super(10, 0x8568, "AFCP_ IPTC");
    }
}
