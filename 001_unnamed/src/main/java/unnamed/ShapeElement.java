/*
 * A plain base node whose only override reports DefsFeature as its kind.
 */
package unnamed;

public class ShapeElement extends BaseNode {

    public ShapeElement(final XmlElement parent) {
        super(parent);
    }


    @Override
    public PropertyContainer getKind() {
        return DefsFeature.INSTANCE;
    }
}
