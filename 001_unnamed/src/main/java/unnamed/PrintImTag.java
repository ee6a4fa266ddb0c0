/*
 * One shared Print IM tag; no other can be built.
 */
package unnamed;

public class PrintImTag extends Tag {

    public static final PrintImTag INSTANCE = new PrintImTag();

    private PrintImTag() {
        super(0, 0xC4A5, "Print IM");
    }
}
