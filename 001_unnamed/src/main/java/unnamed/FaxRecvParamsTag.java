/*
 * Holds one shared FaxRecvParamsTag, built from codes 10 and 34908 and "Fax Recv Params".
 */
package unnamed;

public class FaxRecvParamsTag extends Tag {

    public static final FaxRecvParamsTag INSTANCE = new FaxRecvParamsTag();

    private FaxRecvParamsTag() {
        super(10, 34908, "Fax Recv Params");
    }
}
