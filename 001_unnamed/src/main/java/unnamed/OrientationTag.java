/*
 * Singleton Tag created once with 0, 0x0112 and the label "Orientation".
 */
package unnamed;

public class OrientationTag extends Tag {

    public static final OrientationTag INSTANCE = new OrientationTag();

    private OrientationTag() {
        super(0, 0x0112, "Orientation");
    }
}
