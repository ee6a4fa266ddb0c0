package unnamed;

public class FineStyle extends AbstractFormat {

    /**
     * One shared instance, built at class load. Each wrapElement call creates a new FineElement.
     */
    public static final FineStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new FineElement(parent);
    }

    private static FineStyle create() {
        FineStyle fine = new FineStyle();
        return fine;
    }

    public String getElementName() {
        return "fine";
    }
}
