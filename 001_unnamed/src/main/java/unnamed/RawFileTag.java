/*
 * One shared Raw File tag; no other can be built.
 */
package unnamed;

public class RawFileTag extends Tag {

    public static final RawFileTag INSTANCE = new RawFileTag();

    private RawFileTag() {
        super(6, 0xFE4C, "Raw File");
    }
}
