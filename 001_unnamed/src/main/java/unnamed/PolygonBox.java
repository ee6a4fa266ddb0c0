/*
 * Singleton descriptor for the polygon-box element that wraps elements as PolygonShape and adds
 * vertexes and ext-margin setters to those registered by BoxStyle.
 */
package unnamed;

public class PolygonBox extends BoxStyle {

    public static final PolygonBox INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new PolygonShape(e);
    }

    private static PolygonBox createInstance() {
        PolygonBox p = new PolygonBox();
        p.initialize();
        return p;
    }

    @Override
    public String getElementName() {
        return "polygon-box";
    }

    private void initialize() {
        registerProperties();
        registerExtras();
    }

    @Override
    protected void registerProperties() {
        // Inherited BoxStyle keys are put first, so the two keys below replace any BoxStyle
        // entries with the same names.
        super.registerProperties();
        setters.put("vertexes", new VertexesProperty(this));
        setters.put("ext-margin", new FontSizeAdapter(this));
    }

    @Override
    protected void registerExtras() {
    }
}
