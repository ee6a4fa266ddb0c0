/*
 * Break element whose break character is a tab, reporting the tab property kind.
 */
package unnamed;

public class TabElement2 extends BreakElement {

    public TabElement2(XmlElement parent) {
        super(parent);
    }

    @Override
    public char getBreakChar() {
        return '\t';
    }

    @Override
    public PropertyContainer getKind() {
        return TabOption.INSTANCE;
    }
}
