/*
 * Singleton "demicad" format descriptor. create only constructs it, and wrapElement wraps each
 * parent in a new BreakCharTypeC.
 */
package unnamed;

public class DemicadStyle extends AbstractFormat {

    public static final DemicadStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new BreakCharTypeC(parent);
    }

    private static DemicadStyle create() {
        DemicadStyle textStyle = new DemicadStyle();
        return textStyle;
    }

    public String getElementName() {
        return "demicad";
    }
}
