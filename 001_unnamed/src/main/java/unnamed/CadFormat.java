/*
 * Single shared format named "cad" that wraps each XmlElement handed to it in a BreakCharTypeB.
 */
package unnamed;

/**
 * The cad character format <br>
 * <br>
 */
public class CadFormat extends AbstractFormat {

    /**
     * Built once at class load through createInstance, so all callers share this instance.
     */
    public static final CadFormat INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement xmlelement) {
        return new BreakCharTypeB(xmlelement);
    }

    private static CadFormat createInstance() {
        return new CadFormat();
    }

    @Override
    public String getElementName() {
        return "cad";
    }
}
