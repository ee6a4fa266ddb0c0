/*
 * Describes the "ib" element: wrapElement places a new ContentLayer under the given parent, and
 * the shared INSTANCE is built by create, which runs onActivate and then onDeactivate.
 */
package unnamed;

public class IbFo extends AbstractFormat {

    public static final IbFo INSTANCE = create();

    public IbFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new ContentLayer(parent);
    }

    private static IbFo create() {
        IbFo node = new IbFo();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "ib";
    }

    private void initialize() {
        onActivate();
        onDeactivate();
    }

    @Override
    protected void onActivate() {
        // Binds the "box" attribute to a BoxAdapter, which turns string values into BoxElement
        // content.
        setters.put("box", new BoxAdapter(this));
    }
}
