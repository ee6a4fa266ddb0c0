/*
 * Describes the "page-sequence-master" element: wrapElement creates a PageFormat2 under the
 * parent, and INSTANCE is built by create, whose initialize calls addAttributes and then
 * addChildren. addAttributes binds 27 attribute names to adapters that each receive this format,
 * and addChildren binds the "page-list" getter. Reading or writing an attribute goes through the
 * adapter stored under its name; NameAdapter, for one, casts the element to PageFormat2.
 */
package unnamed;

public class PageSequenceMasterFo extends PropertyContainer {

    public static final PageSequenceMasterFo INSTANCE = create();

    public PageSequenceMasterFo() {
    }

    @Override
    public XmlElement wrapElement(XmlElement parent) {
        return new PageFormat2(parent);
    }

    private static PageSequenceMasterFo create() {
        PageSequenceMasterFo node = new PageSequenceMasterFo();
        node.initialize();
        return node;
    }

    @Override
    public String getElementName() {
        return "page-sequence-master";
    }

    private void initialize() {
        addAttributes();
        addChildren();
    }

    /**
     * Attribute names do not always match the PageFormat2 property they drive: "back-side" sets
     * spacing, "back-scale" gap-before, "edge-cover" gap-after, "page-spanning" the show-border
     * flag, "second-page" full pages and "wire" visibility.
     */
    protected void addAttributes() {
        setters.put("name", new NameAdapter(this));
        setters.put("page-min", new PageMinAdapter(this));
        setters.put("page-max", new TextAlignProperty(this));
        setters.put("page-step", new TextIndentProperty(this));
        setters.put("page-multi", new TextDecorationProperty(this));
        setters.put("page-width", new LineWidthProperty(this));
        setters.put("page-height", new LineOffsetProperty(this));
        setters.put("page-opposite", new BorderStyleProperty(this));
        setters.put("cover", new OverflowProperty(this));
        setters.put("second-page", new SecondPageAdapter(this));
        setters.put("back-side", new BackSideAdapter(this));
        setters.put("back-scale", new BackScaleAdapter(this));
        setters.put("edge-cover", new EdgeCoverAdapter(this));
        setters.put("page-spanning", new PageSpanningAdapter(this));
        // "lost-margin-left" writes the element's right margin and "lost-margin-right" its left
        // margin, while top and bottom map to the margins of the same name.
        setters.put("lost-margin-left", new LostMarginLeftAdapter(this));
        setters.put("lost-margin-right", new LostMarginRightAdapter(this));
        setters.put("lost-margin-top", new LostMarginTopAdapter(this));
        setters.put("lost-margin-bottom", new LostMarginBottomAdapter(this));
        setters.put("wire", new WireAdapter(this));
        setters.put("wire-width", new MarginStartProperty(this));
        setters.put("wire-height", new MarginEndProperty(this));
        setters.put("wire-space", new PaddingProperty(this));
        setters.put("wire-color", new ColorProperty(this));
        setters.put("wire-shape", new FontWeightProperty(this));
        setters.put("wire-orientation", new FontSizeProperty(this));
        setters.put("wire-pages", new LetterSpacingProperty(this));
        setters.put("wire-paint", new WordSpacingProperty(this));
    }

    protected void addChildren() {
        getters.put("page-list", new TextContentGetter(this));
    }
}
