/*
 * Singleton descriptor for savepoint elements: it wraps raw XML as TripleTextElement and maps
 * name, date and state onto that element's first, second and third text.
 */
package unnamed;

public class SavepointType extends PropertyContainer {

    /**
     * Built eagerly when the class loads, with all properties registered before the instance is
     * visible.
     */
    public static final SavepointType INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new TripleTextElement(e);
    }

    private static SavepointType createInstance() {
        SavepointType savepointType = new SavepointType();
        savepointType.init();
        return savepointType;
    }


    @Override
    public String getElementName() {
        return "savepoint";
    }

    private void init() {
        registerProperties();
        // onInit runs after the property table is filled and does nothing here; subclasses can
        // override it.
        onInit();
    }

    protected void registerProperties() {
        setters.put("name", new SavepointNameAccessor(this));
        setters.put("date", new SavepointDateAccessor(this));
        setters.put("state", new SavepointStateAccessor(this));
    }

    protected void onInit() {
    }

}
