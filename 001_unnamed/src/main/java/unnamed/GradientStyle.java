/*
 * Singleton descriptor for the "gradient" element. create registers the color1, color2 and type
 * accessors, and wrapElement wraps each parent in a GradientFillModel, the node type all three
 * accessors cast to.
 */
package unnamed;

public class GradientStyle extends BasePropertyContainer {

    public static final GradientStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new GradientFillModel(parent);
    }

    private static GradientStyle create() {
        GradientStyle textStyle = new GradientStyle();
        textStyle.initialize();
        return textStyle;
    }

    public String getElementName() {
        return "gradient";
    }

    /**
     * Registration runs inside create, before INSTANCE is assigned, so the accessors are present
     * as soon as the instance is reachable.
     */
    private void initialize() {
        registerProperties();
        registerDefaults();
    }

    @Override
    protected void registerProperties() {
        setters.put("color1", new GradientColor1Accessor(this));
        setters.put("color2", new GradientColor2Accessor(this));
        setters.put("type", new GradientTypeAccessor(this));
    }

    @Override
    protected void registerDefaults() {
    }
}
