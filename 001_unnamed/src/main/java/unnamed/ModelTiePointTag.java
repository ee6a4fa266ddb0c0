/*
 * Holds one shared ModelTiePointTag, built from codes 10 and 33922 and "Model Tie Point".
 */
package unnamed;

public class ModelTiePointTag extends Tag {

    public static final ModelTiePointTag INSTANCE = new ModelTiePointTag();

    private ModelTiePointTag() {
        super(10, 33922, "Model Tie Point");
    }
}
