/*
 * Singleton descriptor for the "defaultNode" element. Its create method registers no accessors,
 * and wrapElement wraps each given parent in a new StyleElement.
 */
package unnamed;

public class DefaultNodeStyle extends PropertyContainer {

    public static final DefaultNodeStyle INSTANCE = create();

    public XmlElement wrapElement(XmlElement parent) {
        return new StyleElement(parent);
    }

    private static DefaultNodeStyle create() {
        DefaultNodeStyle style = new DefaultNodeStyle();
        return style;
    }

    public String getElementName() {
        return "defaultNode";
    }
}
