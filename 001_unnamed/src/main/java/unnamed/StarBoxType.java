/*
 * Singleton descriptor for star-box elements: it wraps raw XML as RoundedBox and stores
 * inner-radius, offset-angle and branch-count in its arc width, arc height and corner style.
 */
package unnamed;

public class StarBoxType extends BoxProperties {

    public static final StarBoxType INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new RoundedBox(e);
    }

    private static StarBoxType createInstance() {
        StarBoxType starBoxType = new StarBoxType();
        starBoxType.init();
        return starBoxType;
    }


    @Override
    public String getElementName() {
        return "star-box";
    }

    private void init() {
        registerProperties();
        registerExtras();
    }

    @Override
    protected void registerProperties() {
        // The inherited box properties are registered first, so a star-box key that repeats one of
        // them replaces it.
        super.registerProperties();
        setters.put("inner-radius", new StarBoxInnerRadiusAccessor(this));
        setters.put("offset-angle", new StarBoxOffsetAngleAccessor(this));
        setters.put("branch-count", new StarBoxBranchCountAccessor(this));
    }

    @Override
    protected void registerExtras() {
    }
}
