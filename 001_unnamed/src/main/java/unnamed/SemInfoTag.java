/*
 * One shared SEMInfo tag; the private constructor allows no other.
 */
package unnamed;

public class SemInfoTag extends Tag {

    public static final SemInfoTag INSTANCE = new SemInfoTag();

    private SemInfoTag() {
        super(0, 0x8546, "SEMInfo");
    }
}
