/*
 * Singleton descriptor for the "defs" element, whose wrapElement puts a new ShapeElement around
 * the parent. Initialization runs the property hook and then the child hook, and both are empty
 * here.
 */
package unnamed;

public class DefsFeature extends PropertyContainer {

    public static final DefsFeature INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new ShapeElement(parent);
    }

    private static DefsFeature create() {
        DefsFeature defs = new DefsFeature();
        defs.initialize();
        return defs;
    }

    public String getElementName() {
        return "defs";
    }

    private void initialize() {
        addProperties();
        addChildren();
    }

    protected void addProperties() {
    }

    protected void addChildren() {
    }
}
