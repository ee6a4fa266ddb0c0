/*
 * Singleton descriptor for the "page" element. create runs initialize, which fills setters with
 * the page-layout accessors, and wrapElement wraps each parent in a PageView, the node type the
 * page accessors cast to.
 */
package unnamed;

public class PageNode extends PropertyContainer {

    public static final PageNode INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new PageView(parent);
    }

    private static PageNode create() {
        PageNode page = new PageNode();
        page.initialize();
        return page;
    }

    public String getElementName() {
        return "page";
    }

    /**
     * This method is public, unlike the private initialize in the sibling descriptors, so any
     * caller can invoke it again. A second call runs every registration once more.
     */
    public void initialize() {
        addProperties();
        addChildren();
    }

    protected void addProperties() {
        setters.put("page-folding", new PageFoldingAccessor(this));
        setters.put("columns", new PageColumnsAccessor(this));
        setters.put("gutter-width", new DoubleValueAdapter(this));
        setters.put("column-margin-left", new DoubleValueAdapterB(this));
        setters.put("column-margin-right", new DoubleValueAdapterC(this));
        setters.put("column-margin-top", new DoubleValueAdapterD(this));
        setters.put("column-margin-bottom", new DoubleValueAdapterE(this));
        setters.put("background", new UrlRefAdapter(this));
    }

    protected void addChildren() {
    }
}
