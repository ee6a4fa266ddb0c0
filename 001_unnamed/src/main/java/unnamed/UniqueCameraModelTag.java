/*
 * The private constructor gives the sole INSTANCE 0, 0xC614 and "Unique Camera Model".
 */
package unnamed;

public class UniqueCameraModelTag extends Tag {

    public static final UniqueCameraModelTag INSTANCE = new UniqueCameraModelTag();

    private UniqueCameraModelTag() {
        super(0, 0xC614, "Unique Camera Model");
    }
}
