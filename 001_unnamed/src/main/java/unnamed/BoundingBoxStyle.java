/*
 * Singleton format whose element name is "bb" and whose wrapElement wraps each XmlElement node in
 * a BreakCharTypeA. createInstance only constructs the instance and makes no registration call.
 */
package unnamed;

public class BoundingBoxStyle extends AbstractFormat {

    public static final BoundingBoxStyle INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement node) {
        return new BreakCharTypeA(node);
    }

    private static BoundingBoxStyle createInstance() {
        BoundingBoxStyle theInstance = new BoundingBoxStyle();
        return theInstance;
    }

    @Override
    public String getElementName() {
        return "bb";
    }
}
