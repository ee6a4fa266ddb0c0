/*
 * A break element with the fixed break character code 23, reporting DemicadStyle as its kind.
 */
package unnamed;

public class BreakCharTypeC extends BreakElement {

    public BreakCharTypeC(final XmlElement parent) {
        super(parent);
    }


    @Override
    public char getBreakChar() {
        return 23;
    }

    @Override
    public PropertyContainer getKind() {
        return DemicadStyle.INSTANCE;
    }
}
