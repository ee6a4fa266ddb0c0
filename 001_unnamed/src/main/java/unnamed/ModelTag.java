/*
 * Holds one shared ModelTag, built from codes 0 and 272 and the name "Model".
 */
package unnamed;

public class ModelTag extends Tag {

    public static final ModelTag INSTANCE = new ModelTag();

    private ModelTag() {
        super(0, 272, "Model");
    }
}
