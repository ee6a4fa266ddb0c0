/*
 * Singleton format named ctypo that builds text-style properties. wrapElement casts each node to
 * Article and wraps it in a TextStyle. initialize fills the inherited setters map with one
 * accessor per property name, each owned by this instance. The accessors then read and write the
 * TextStyle they are handed, converting values as they go.
 */
package unnamed;

public class TypographyStyle extends PropertyContainer {

    public static final TypographyStyle INSTANCE = createInstance();

    
    /**
     * initialize runs before INSTANCE is assigned, so the accessors are in place by the time the
     * field holds the instance.
     */
    private static TypographyStyle createInstance() {
        TypographyStyle theInstance = new TypographyStyle();
        theInstance.initialize();
        return theInstance;
    }

    @Override
    public XmlElement wrapElement(XmlElement node) {
        // The cast requires the node to be an Article; any other XmlElement fails here with a
        // ClassCastException.
        return new TextStyle((Article)node);
    }

    @Override
    public String getElementName() {
        return "ctypo";
    }

    private void initialize() {
        registerProperties();
        registerExtras();
    }

    /**
     * Keys map to TextStyle fields that need not match the key. For example, font-initial sets the
     * explicit size, font-rotate the line spacing, base-line the start indent and bg-color-set the
     * break-before flag. ref-name registers a write-only accessor that applies a style by its
     * name.
     */
    protected void registerProperties() {
        setters.put("ref-name", new RefNameAccessor(this));
        setters.put("name", new NameAccessor(this));
        setters.put("font-family", new NameAccessor2(this));
        setters.put("font-size", new OpacityAccessor(this));
        setters.put("font-bold", new FlagAccessor(this));
        setters.put("font-italic", new CountAccessor(this));
        setters.put("font-outline", new DepthAccessor(this));
        setters.put("font-width", new ScaleAccessor(this));
        setters.put("font-script", new ElevationAccessor(this));
        setters.put("font-initial", new FontInitialAccessor(this));
        setters.put("font-rotate", new FontRotationAccessor(this));
        setters.put("base-line", new BaseLineAccessor(this));
        setters.put("font-advance", new FontAdvanceAccessor(this));
        setters.put("bg-color", new BackgroundColorAccessor(this));
        setters.put("bg-color-set", new BackgroundColorSetAccessor(this));
        setters.put("font-color", new FontColorAccessor(this));
        setters.put("font-stroke", new FontStrokeAccessor(this));
        setters.put("font-underline", new FontUnderlineAccessor(this));
        setters.put("line-size", new LineSizeAccessor(this));
        setters.put("line-align", new LineAlignAccessor(this));
        setters.put("paragraph-size", new ParagraphSizeAccessor(this));
        setters.put("margin-left", new LeftMarginAccessor(this));
        setters.put("margin-right", new RightMarginAccessor(this));
        setters.put("recess-left", new TopMarginAccessor(this));
        setters.put("recess-left-size", new BottomMarginAccessor(this));
        setters.put("recess-right", new ColumnGapAccessor(this));
        setters.put("recess-right-size", new ColumnWidthAccessor(this));
        setters.put("hyphen-set", new PageSizeAccessor(this));
        setters.put("hyphen-max", new ColumnCountAccessor(this));
        setters.put("hyphen-after", new PageNumberAccessor(this));
        setters.put("hyphen-before", new PageIndexAccessor(this));
        setters.put("space-weight", new PageOffsetAccessor(this));
        setters.put("tabulation", new ChildListAccessor(this));
    }

    protected void registerExtras() {
    }
}
