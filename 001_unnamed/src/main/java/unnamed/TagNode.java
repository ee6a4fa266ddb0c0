/*
 * Break element reporting character 0x14 as its break character and NpFo.INSTANCE as kind.
 */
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
    public PropertyContainer getKind() {
        return NpFo.INSTANCE;
    }
}
