package unnamed;

public class FineStyle extends AbstractFormat {

    /**
     * One shared instance, built at class load. Each wrapElement call creates a new ImageElement.
     */
    public static final FineStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new ImageElement(parent);
    }

    private static FineStyle create() {
        FineStyle fine = new FineStyle();
        return fine;
    }

    public String getElementName() {
        return "fine";
    }
}
