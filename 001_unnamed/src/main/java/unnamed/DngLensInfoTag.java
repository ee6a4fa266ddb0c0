/*
 * Holds one shared DngLensInfoTag, built from codes 0 and 50736 and "DNG Lens Info".
 */
package unnamed;

public class DngLensInfoTag extends Tag {

    public static final DngLensInfoTag INSTANCE = new DngLensInfoTag();

    private DngLensInfoTag() {
        super(0, 50736, "DNG Lens Info");
    }
}
