/*
 * A BreakElement whose break character is code 24 and whose kind is FineStyle.INSTANCE.
 */
package unnamed;

public class ImageElement extends BreakElement {

    public ImageElement(XmlElement parent) {
        super(parent);
    }

    @Override
    public char getBreakChar() {
        return (char) 24;
    }

    @Override
    public PropertyContainer getKind() {
        return FineStyle.INSTANCE;
    }
}
