/*
 * Singleton descriptor for the root element: wrapElement returns the element unchanged, the only
 * setter is the inherited id, and two getters expose a ContainerElement's frame as document and
 * its column as defs.
 */
package unnamed;

public class RootContainer extends PropertyContainer {

    public static final RootContainer INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return e;
    }

    private static RootContainer createInstance() {
        RootContainer p = new RootContainer();
        p.initialize();
        return p;
    }

    @Override
    public String getElementName() {
        return "root";
    }

    private void initialize() {
        registerSetters();
        registerGetters();
    }

    protected void registerSetters() {
    }

    protected void registerGetters() {
        getters.put("document", new DocumentGetter(this));
        getters.put("defs", new DefsGetter(this));
    }
}
