/*
 * Singleton descriptor for shadow elements: it wraps raw XML as DropShadow and fills the inherited
 * setters map with seven accessors for color, angle, distance, size, opacity, blur and type. The
 * instance is built when the class loads, so the table is complete before any lookup.
 */
package unnamed;

public class ShadowType extends PropertyContainer {

    public static final ShadowType INSTANCE = createInstance();

    private static ShadowType createInstance() {
        ShadowType shadowType = new ShadowType();
        shadowType.init();
        return shadowType;
    }

    @Override
    public XmlElement wrapElement(XmlElement dropShadow) {
        return new DropShadow(dropShadow);
    }


    @Override
    public String getElementName() {
        return "shadow";
    }

    private void init() {
        registerProperties();
        // onInit runs after all accessors are in the map and does nothing here; subclasses can
        // override it.
        onInit();
    }

    protected void registerProperties() {
        // Each key is the attribute name used in the element; registering the same key again would
        // replace the earlier accessor.
        setters.put("color", new ShadowColorAccessor(this));
        setters.put("angle", new ShadowAngleAccessor(this));
        setters.put("distance", new ShadowDistanceAccessor(this));
        setters.put("size", new ShadowSizeAccessor(this));
        setters.put("opacity", new ShadowOpacityAccessor(this));
        setters.put("blur", new ShadowBlurAccessor(this));
        setters.put("type", new ShadowTypeAccessor(this));
    }

    protected void onInit() {
    }
}
