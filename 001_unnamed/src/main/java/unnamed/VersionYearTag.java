/*
 * The private constructor gives the sole INSTANCE 10, 0x0194 and "Version Year".
 */
package unnamed;

public class VersionYearTag extends Tag {

    public static final VersionYearTag INSTANCE = new VersionYearTag();

    private VersionYearTag() {
        super(10, 0x0194, "Version Year");
    }
}
