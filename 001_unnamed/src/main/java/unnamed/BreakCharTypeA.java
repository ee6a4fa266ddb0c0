/*
 * A break element with the fixed break character code 12, reporting BoundingBoxStyle as its kind.
 */
package unnamed;

public class BreakCharTypeA extends BreakElement {

    public BreakCharTypeA(final XmlElement parent) {
        super(parent);
    }


    @Override
    public char getBreakChar() {
        return 12;
    }

    @Override
    public PropertyContainer getKind() {
        return BoundingBoxStyle.INSTANCE;
    }
}
