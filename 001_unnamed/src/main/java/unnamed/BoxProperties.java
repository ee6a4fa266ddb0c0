/*
 * Adds position, size and four outer-margin setters to the BoxStyle registrations, each keyed by
 * name with this descriptor as owner.
 */
package unnamed;

public abstract class BoxProperties extends BoxStyle {

    @Override
    protected void registerProperties() {
        // BoxStyle keys go in first, so any key put below with the same name replaces the
        // inherited entry in the map.
        super.registerProperties();
        setters.put("x", new XProperty(this));
        setters.put("y", new YProperty(this));
        setters.put("width", new WidthProperty(this));
        setters.put("height", new HeightProperty(this));
        setters.put("ext-margin-left", new ExtMarginLeftProperty(this));
        setters.put("ext-margin-right", new ExtMarginRightProperty(this));
        setters.put("ext-margin-top", new ExtMarginTopProperty(this));
        setters.put("ext-margin-bottom", new ExtMarginBottomProperty(this));

    }

    @Override
    protected void registerExtras() {
    }
}
