package unnamed;

public class TagNode extends BreakElement
{
    public TagNode(final XmlElement parent) {
        super(parent);
    }

    @Override
    public char getBreakChar() {
        return '\u0014';
    }

    @Override
    public PropertyContainer getContentType() {
        return DefaultPropertyContainer.INSTANCE;
    }
}
