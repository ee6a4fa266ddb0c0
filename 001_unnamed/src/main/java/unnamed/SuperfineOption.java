/*
 * Singleton format entry for superfine elements; it wraps raw XML as SpecialCharElement and adds
 * no property accessors of its own here.
 */
package unnamed;

public class SuperfineOption extends AbstractFormat {

    public static final SuperfineOption INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new SpecialCharElement(e);
    }

    private static SuperfineOption createInstance() {
        SuperfineOption superfineOption = new SuperfineOption();
        return superfineOption;
    }


    @Override
    public String getElementName() {
        return "superfine";
    }
}
