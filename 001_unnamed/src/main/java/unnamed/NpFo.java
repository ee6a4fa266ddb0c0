/*
 * Describes the "np" element, wrapped as a TagNode; create does no setter or getter registration
 * of its own.
 */
package unnamed;

public class NpFo extends AbstractFormat {

    public static final NpFo INSTANCE = create();

    public NpFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new TagNode(parent);
    }

    private static NpFo create() {
        return new NpFo();
    }

    @Override
    public String getElementName() {
        return "np";
    }
}
