/*
 * A BreakElement whose break character is code 19 and whose kind is DotStyle.INSTANCE.
 */
package unnamed;

public class CircleElement extends BreakElement {

    public CircleElement(XmlElement parent) {
        super(parent);
    }

    @Override
    public char getBreakChar() {
        return (char) 19;
    }

    @Override
    public PropertyContainer getKind() {
        return DotStyle.INSTANCE;
    }
}
