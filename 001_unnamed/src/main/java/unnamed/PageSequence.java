/*
 * Singleton descriptor for the page-sequence element: it wraps elements as PageSequence2 and
 * registers three writable properties and two computed getters, which the inherited setProperty
 * and getExtraValue look up by name.
 */
package unnamed;

public class PageSequence extends PropertyContainer {

    public static final PageSequence INSTANCE = createInstance();

    
    
    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new PageSequence2(e);
    }

    private static PageSequence createInstance() {
        PageSequence p = new PageSequence();
        // Registration runs here, after the PropertyContainer constructor has already put the id
        // setter into the same map.
        p.initialize();
        return p;
    }

    @Override
    public String getElementName() {
        return "page-sequence";
    }

    private void initialize() {
        registerSetters();
        registerGetters();
    }

    protected void registerSetters() {
        setters.put("page-number", new PageNumberProperty(this));
        setters.put("page-flow", new PageFlowProperty(this));
        setters.put("page-layout", new PageLayoutProperty(this));
    }

    protected void registerGetters() {
        getters.put("page-sequence-master", new PageSequenceMasterGetter(this));
        getters.put("page-list", new PageListGetter2(this));
    }
}
