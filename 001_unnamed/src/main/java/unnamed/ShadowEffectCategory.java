/*
 * Builds the one shared property set for "balloon-box" elements: createInstance registers the
 * inherited box properties, then five balloon settings, and wrapElement hands each element back as
 * a ShadowEffect.
 */
package unnamed;

/**
 * Property set for "balloon-box" elements, each wrapped as a ShadowEffect.
 */
public class ShadowEffectCategory extends BoxProperties {

    public static final ShadowEffectCategory INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new ShadowEffect(e);
    }

    private static ShadowEffectCategory createInstance() {
        ShadowEffectCategory p = new ShadowEffectCategory();
        p.registerProperties();
        p.registerExtras();
        return p;
    }

    @Override
    public String getElementName() {
        return "balloon-box";
    }

    @Override
    protected void registerProperties() {
        // The inherited box setters go in first; the five keys below each get a BalloonProperty
        // told apart by its index, from 0 for "arc" up to 4 for "tab-angle-pos".
        super.registerProperties();
        setters.put("arc", new BalloonProperty(this, 0));
        setters.put("tab-width", new BalloonProperty(this, 1));
        setters.put("tab-height", new BalloonProperty(this, 2));
        setters.put("tab-displace", new BalloonProperty(this, 3));
        setters.put("tab-angle-pos", new BalloonProperty(this, 4));
    }

    @Override
    protected void registerExtras() {
    }
}
