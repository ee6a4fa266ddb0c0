/*
 * Singleton format for the br element: wrapElement returns a NewlineItem around the given element,
 * and createInstance makes no registrations of its own.
 */
package unnamed;

public class BreakElementBox extends AbstractFormat {

    public static final BreakElementBox INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new NewlineItem(e);
    }

    private static BreakElementBox createInstance() {
        BreakElementBox p = new BreakElementBox();
        return p;
    }

    @Override
    public String getElementName() {
        return "br";
    }
}
