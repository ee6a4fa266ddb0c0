/*
 * Describes the bitmap-image element, wrapping parent elements as BitmapImage and taking the
 * shared file properties.
 */
package unnamed;

public class BitmapImageCategory extends FileObjectBase {

    /**
     * Built at class initialization, with initialize already run on the shared instance.
     */
    public static final BitmapImageCategory INSTANCE = create();

    public BitmapImageCategory() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new BitmapImage(parent);
    }

    private static BitmapImageCategory create() {
        BitmapImageCategory node = new BitmapImageCategory();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "bitmap-image";
    }

    public void initialize() {
        addFileProperties();
        addFileChildren();
    }

    /**
     * Overridden empty, so initialize adds only the file properties and no child entries.
     */
    @Override
    protected void addFileChildren() {
    }
}
