package unnamed;

/**
 * Node that belongs either to a Document3 frame or to a ShapeElement column, and registers itself
 * as a child of that parent.
 */
public class ContainerElement extends BaseNode
{
    private Document3 frame;
    private ShapeElement column;

    public ContainerElement(XmlElement element)
    {
        super(element);
    }

    @Override
    public void setParent(XmlElement parent)
    {
        // Any parent other than a Document3 is cast to ShapeElement, so other types throw
        // ClassCastException.
        if ((parent instanceof Document3)) {
            attachToFrame((Document3)parent);
        }
        else {
            attachToColumn((ShapeElement)parent);
        }
    }

    public void attachToFrame(Document3 frame)
    {
        this.frame = frame;
        this.frame.addChild(this);
    }

    public Document3 getFrame()
    {
        return this.frame;
    }

    public void attachToColumn(ShapeElement column)
    {
        this.column = column;
        this.column.addChild(this);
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
