/*
 * Describes the "mask" element: wrapElement creates a MaskImage under the parent, and the shared
 * INSTANCE is built by create, which calls addAttributes and then addChildren.
 */
package unnamed;

public class MaskFo extends PropertyContainer {

    public static final MaskFo INSTANCE = create();

    public MaskFo() {
    }

    private static MaskFo create() {
        MaskFo node = new MaskFo();
        node.initialize();
        return node;
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new MaskImage(parent);
    }

    @Override
    public String getElementName() {
        return "mask";
    }

    private void initialize() {
        addAttributes();
        addChildren();
    }

    /**
     * Each of the three attribute names gets its own adapter bound to this format: "file-id" the
     * mask name, "path" the path and "type" the threshold.
     */
    protected void addAttributes() {
        setters.put("file-id", new FileIdAdapter(this));
        setters.put("path", new PathAdapter(this));
        setters.put("type", new MaskTypeAdapter(this));
    }

    /**
     * Masks register no child getters.
     */
    protected void addChildren() {
    }
}
