/*
 * Break element whose break character is the control code U+0019, with its own property kind.
 */
package unnamed;

public class SpecialCharElement extends BreakElement {

    public SpecialCharElement(XmlElement parent) {
        super(parent);
    }

    @Override
    public char getBreakChar() {
        return '\u0019';
    }

    @Override
    public PropertyContainer getKind() {
        return SuperfineOption.INSTANCE;
    }
}
