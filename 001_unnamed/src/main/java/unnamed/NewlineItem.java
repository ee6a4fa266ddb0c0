/*
 * A break element whose break character is the newline, reporting the shared BreakElementBox
 * instance as its kind.
 */
package unnamed;

public class NewlineItem extends BreakElement {

    public NewlineItem(final XmlElement xmlEl) {
        super(xmlEl);
    }

    @Override
    public char getBreakChar() {
        return '\n';
    }

    @Override
    public PropertyContainer getKind() {
        return BreakElementBox.INSTANCE;
    }
}
