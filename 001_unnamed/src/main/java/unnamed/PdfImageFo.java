/*
 * Describes the "pdf-image" element: wrapElement creates a PdfImageItem under the parent, and
 * INSTANCE is built by create, whose initialize runs addFileProperties and then addFileChildren.
 * The properties come from FileObjectBase alone, and no children are added.
 */
package unnamed;

public class PdfImageFo extends FileObjectBase {

    public static final PdfImageFo INSTANCE = create();

    public PdfImageFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new PdfImageItem(parent);
    }

    private static PdfImageFo create() {
        PdfImageFo node = new PdfImageFo();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "pdf-image";
    }

    public void initialize() {
        addFileProperties();
        addFileChildren();
    }

    @Override
    protected void addFileProperties() {
        super.addFileProperties();
    }

    @Override
    protected void addFileChildren() {
    }
}
