/*
 * Singleton descriptor for the rect-box element that wraps elements as RectangleBox and keeps
 * exactly the BoxProperties keys, adding no setters or extras of its own.
 */
package unnamed;

public class RectBox extends BoxProperties {

    public static final RectBox INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new RectangleBox(e);
    }

    private static RectBox createInstance() {
        RectBox p = new RectBox();
        p.initialize();
        return p;
    }

    @Override
    public String getElementName() {
        return "rect-box";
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
