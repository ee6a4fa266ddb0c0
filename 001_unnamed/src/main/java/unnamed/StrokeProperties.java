/*
 * Builds the one shared property set for "stroke" elements: createInstance registers five setter
 * keys, each bound to an accessor given this set, and wrapElement hands each element back as a
 * StrokeStyle.
 */
package unnamed;

/**
 * Property set for "stroke" elements, each wrapped as a StrokeStyle (the border of a box).
 */
public class StrokeProperties extends PropertyContainer {

    /**
     * INSTANCE is filled in by createInstance while the class initializes, so its setters are in
     * place before other code can read it.
     */
    public static final StrokeProperties INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new StrokeStyle(e);
    }

    private static StrokeProperties createInstance() {
        StrokeProperties p = new StrokeProperties();
        p.registerProperties();
        return p;
    }

    @Override
    public String getElementName() {
        return "stroke";
    }

    protected void registerProperties() {
        setters.put("color", new PaintAccessor(this));
        setters.put("width", new StrokeWidthAccessor(this));
        setters.put("cap", new StyleIndexAccessor(this));
        setters.put("join", new StyleCountAccessor(this));
        setters.put("dash", new FontFamilyAccessor(this));
    }
}
