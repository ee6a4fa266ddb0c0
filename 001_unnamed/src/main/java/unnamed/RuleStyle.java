/*
 * Singleton descriptor for the rule element that wraps elements as LineRule and registers six
 * setters, from color to dash, with no getters.
 */
package unnamed;

public class RuleStyle extends PropertyContainer {

    public static final RuleStyle INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new LineRule(e);
    }

    private static RuleStyle createInstance() {
        RuleStyle p = new RuleStyle();
        p.registerProperties();
        return p;
    }

    @Override
    public String getElementName() {
        return "rule";
    }

    /**
     * Public and called once from createInstance; a second call would create fresh setter objects
     * that replace the first ones under the same keys.
     */
    public void registerProperties() {
        registerSetters();
        registerGetters();
    }

    protected void registerSetters() {
        setters.put("color", new RuleColorProperty(this));
        setters.put("width", new RuleWidthProperty(this));
        setters.put("cap", new RuleCapProperty(this));
        setters.put("orientation", new RuleOrientationProperty(this));
        setters.put("position", new IntPropertyAccessor(this));
        setters.put("dash", new FloatArrayPropertyAccessor(this));
    }

    protected void registerGetters() {
    }
}
