/*
 * Describes the "page-master" element: wrapElement creates a PageMaster under the parent, and
 * INSTANCE comes from create, which runs initialize to bind the "name" attribute setter and the
 * "article-list" child getter.
 */
package unnamed;

public class PageMasterFo extends PropertyContainer {

    public static final PageMasterFo INSTANCE = create();

    public PageMasterFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new PageMaster(parent);
    }

    private static PageMasterFo create() {
        PageMasterFo node = new PageMasterFo();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "page-master";
    }

    /**
     * Attribute setters are registered before child getters; the two steps fill separate tables,
     * setters and getters.
     */
    public void initialize() {
        addAttributes();
        addChildren();
    }

    protected void addAttributes() {
        setters.put("name", new PageMasterNameAdapter(this));
    }

    protected void addChildren() {
        getters.put("article-list", new PageListGetter(this));
    }
}
