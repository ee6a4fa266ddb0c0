/*
 * Describes the "pageref" element: wrapElement creates a PageMasterReference under the parent, and
 * INSTANCE is built by create, whose initialize registers two attribute setters and no children.
 */
package unnamed;

public class PageRefFo extends PropertyContainer {

    public static final PageRefFo INSTANCE = create();

    public PageRefFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new PageMasterReference(parent);
    }

    private static PageRefFo create() {
        PageRefFo node = new PageRefFo();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "pageref";
    }

    private void initialize() {
        addAttributes();
        addChildren();
    }

    /**
     * "location" stores value.toString() while "master-ref" casts to String, so only "location"
     * accepts non-string values.
     */
    protected void addAttributes() {
        setters.put("location", new LocationAdapter(this));
        setters.put("master-ref", new MasterRefAdapter(this));
    }

    protected void addChildren() {
    }
}
