/*
 * Holds one shared FaxRecvTimeTag, built from codes 10 and 34910 and "Fax Recv Time".
 */
package unnamed;

public class FaxRecvTimeTag extends Tag {

    public static final FaxRecvTimeTag INSTANCE = new FaxRecvTimeTag();

    private FaxRecvTimeTag() {
        super(10, 34910, "Fax Recv Time");
    }
}
