/*
 * The private constructor gives the sole INSTANCE 10, 0xBC02 and "Transformation".
 */
package unnamed;

public class TransformationTag extends Tag {

    public static final TransformationTag INSTANCE = new TransformationTag();

    private TransformationTag() {
        super(10, 0xBC02, "Transformation");
    }
}
