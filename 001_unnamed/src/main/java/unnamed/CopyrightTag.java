package unnamed;

public class CopyrightTag extends Tag
{
    public static final CopyrightTag COPYRIGHT = new CopyrightTag();
    
    private CopyrightTag()
    {
        super(0, 33432, "Copyright");
    }
}
