/*
 * Singleton descriptor for the round-box element that wraps elements as RoundRectElement and
 * extends the BoxProperties keys with arc-width and arc-height.
 */
package unnamed;

public class RoundBox extends BoxProperties {

    public static final RoundBox INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new RoundRectElement(e);
    }

    private static RoundBox createInstance() {
        RoundBox p = new RoundBox();
        p.initialize();
        return p;
    }

    @Override
    public String getElementName() {
        return "round-box";
    }

    private void initialize() {
        registerProperties();
        registerExtras();
    }

    @Override
    protected void registerProperties() {
        // Box keys go in first, so the two arc setters are added on top of the position, size and
        // margin entries.
        super.registerProperties();
        setters.put("arc-width", new ArcWidthProperty(this));
        setters.put("arc-height", new ArcHeightProperty(this));
    }

    @Override
    protected void registerExtras() {
    }
}
