package unnamed;

public class InsertCommand implements Command
{

    private XmlElement element;
    private XmlElement src;
    private int index;

    public InsertCommand(XmlElement element, XmlElement src)
    {
        // -1 means no position was given; execute then adds src as a child rather than inserting
        // it at a position.
        this(element, src, -1);
    }

    public InsertCommand(XmlElement element, XmlElement src, int index)
    {
        this.element = element;
        this.src = src;
        this.index = index;
    }

    @Override
    public void execute()
    {
        // Any index other than -1 inserts src as a child at that position.
        if (index != -1)
        {
            element.insertChild(index, src);
        }
        else
        {
            element.addChild(src);
        }
    }
}
