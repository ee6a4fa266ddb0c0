/*
 * Singleton format entry for tab elements; it wraps raw XML as TabElement2 and adds no property
 * accessors of its own here.
 */
package unnamed;

public class TabOption extends AbstractFormat {

    public static final TabOption INSTANCE = createInstance();


    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new TabElement2(e);
    }

    private static TabOption createInstance() {
        TabOption tabOption = new TabOption();
        return tabOption;
    }


    @Override
    public String getElementName() {
        return "tab";
    }
}
