package unnamed;

public class DotStyle extends AbstractFormat {

    /**
     * One shared instance, built at class load. Each wrapElement call creates a new CircleElement.
     */
    public static final DotStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new CircleElement(parent);
    }

    private static DotStyle create() {
        DotStyle textStyle = new DotStyle();
        return textStyle;
    }

    public String getElementName() {
        return "dot";
    }
}
