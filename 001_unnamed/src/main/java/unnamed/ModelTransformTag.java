/*
 * Singleton Tag created once with 10, 0x85D8 and the label "Model Transform".
 */
package unnamed;

public class ModelTransformTag extends Tag {

    public static final ModelTransformTag INSTANCE = new ModelTransformTag();

    private ModelTransformTag() {
        super(10, 0x85D8, "Model Transform");
    }
}
