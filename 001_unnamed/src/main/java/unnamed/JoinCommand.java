package unnamed;

public class JoinCommand implements Command
{

    private XmlElement dst;
    private XmlElement frag;

    public JoinCommand(XmlElement dst, XmlElement frag)
    {
        this.dst = dst;
        this.frag = frag;
    }

    public void execute()
    {
        // Removes frag from the children of dst.
        dst.removeChild(frag);
    }
}
