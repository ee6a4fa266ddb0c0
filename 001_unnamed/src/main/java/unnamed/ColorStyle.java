/*
 * Singleton format named color that wraps nodes as FillItem. It registers a single accessor,
 * ColorAccessor, under color1, and that accessor acts on the fill of the FillItem it is handed.
 */
package unnamed;

public class ColorStyle extends BasePropertyContainer {

    public static final ColorStyle INSTANCE = createInstance();
    
    
    @Override
    public XmlElement wrapElement(XmlElement node) {
        return new FillItem(node);
    }

    private static ColorStyle createInstance() {
        ColorStyle theInstance = new ColorStyle();
        theInstance.initialize();
        return theInstance;
    }

    /**
     * Properties are registered first, then the empty registerDefaults hook runs.
     */
    private void initialize() {
        registerProperties();
        registerDefaults();
    }

     @Override
    public String getElementName() {
        return "color";
    }

    @Override
    protected void registerProperties() {
        setters.put("color1", new ColorAccessor(this));
    }

    @Override
    protected void registerDefaults() {
    }

}
