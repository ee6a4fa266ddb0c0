/*
 * A plain base node whose only override reports DefaultNodeStyle as its kind.
 */
package unnamed;

public class StyleElement extends BaseNode {
    public StyleElement(final XmlElement parent) {
        super(parent);
    }

    @Override
    public PropertyContainer getKind() {
        return DefaultNodeStyle.INSTANCE;
    }
}
