package unnamed;

/**
 * Root node that holds a Document2 frame and a ShapeElement column, and registers itself as the
 * parent of each.
 */
public class ContainerElement extends BaseNode
{
    private Document2 frame;
    private ShapeElement column;

    public ContainerElement(XmlElement element)
    {
        super(element);
    }

    @Override
    public void addChild(XmlElement child)
    {
        // Any child other than a Document2 is cast to ShapeElement, so other types throw
        // ClassCastException.
        if ((child instanceof Document2)) {
            attachToFrame((Document2)child);
        }
        else {
            attachToColumn((ShapeElement)child);
        }
    }

    public void attachToFrame(Document2 frame)
    {
        this.frame = frame;
        this.frame.setParent(this);
    }

    public Document2 getFrame()
    {
        return this.frame;
    }

    public void attachToColumn(ShapeElement column)
    {
        this.column = column;
        this.column.setParent(this);
    }

    public ShapeElement getColumn()
    {
        return this.column;
    }

    @Override
    public PropertyContainer getKind()
    {
        return RootContainer.INSTANCE;
    }
}
