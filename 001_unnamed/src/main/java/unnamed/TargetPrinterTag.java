/*
 * One shared Target Printer tag; no other can be built.
 */
package unnamed;

public class TargetPrinterTag extends Tag {

    public static final TargetPrinterTag INSTANCE = new TargetPrinterTag();

    private TargetPrinterTag() {
        super(10, 0x0151, "Target Printer");
    }
}
