/*
 * A break element with the fixed break character code 22, reporting CadFormat as its kind.
 */
package unnamed;

public class BreakCharTypeB extends BreakElement {

    public BreakCharTypeB(final XmlElement parent) {
        super(parent);
    }


    @Override
    public char getBreakChar() {
        return 22;
    }

    @Override
    public PropertyContainer getKind() {
        return CadFormat.INSTANCE;
    }
}
