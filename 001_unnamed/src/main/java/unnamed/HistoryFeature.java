/*
 * Singleton descriptor for the "history" element. It registers no attributes and one child getter,
 * "save-point-list", and wraps each parent in a HistoryList whose entries that getter returns.
 */
package unnamed;

public class HistoryFeature extends PropertyContainer {

    public static final HistoryFeature INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new HistoryList(parent);
    }

    private static HistoryFeature create() {
        HistoryFeature hystory = new HistoryFeature();
        hystory.initialize();
        return hystory;
    }

    public String getElementName() {
        return "history";
    }

    private void initialize() {
        addProperties();
        addChildren();
    }

    protected void addProperties() {
    }

    protected void addChildren() {
        getters.put("save-point-list", new SavePointListGetter(this));
    }
}
