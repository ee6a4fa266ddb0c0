/*
 * Singleton format named circle-box that wraps nodes as EllipseItem. createInstance runs
 * initialize, which inherits the parent's accessors through registerProperties and then calls an
 * empty registerExtras.
 */
package unnamed;

public class CircleBoxStyle extends BoxProperties {

    public static final CircleBoxStyle INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement node) {
        return new EllipseItem(node);
    }

    private static CircleBoxStyle createInstance() {
        CircleBoxStyle theInstance = new CircleBoxStyle();
        // Registration finishes before the instance is returned and assigned to INSTANCE.
        theInstance.initialize();
        return theInstance;
    }

    @Override
    public String getElementName() {
        return "circle-box";
    }

    private void initialize() {
        registerProperties();
        registerExtras();
    }

    @Override
    protected void registerProperties() {
        super.registerProperties();
    }

    @Override
    protected void registerExtras() {
    }

}
