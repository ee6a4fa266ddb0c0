/*
 * Abstract base for box formats that fills the inherited setters map, keyed by property name, with
 * one accessor per box property. Each accessor is given this style as its owner. Subclasses call
 * registerProperties during their own setup and may extend it.
 */
package unnamed;

public abstract class BoxStyle extends PropertyContainer {

    @Override
    public String getElementName() {
        return "box";
    }

    /**
     * The four margin keys convert numbers through UnitUtils. Background, border, rule, shadow,
     * mask and image instead resolve reference strings through the element's newChild, so their
     * values end up as child objects rather than plain numbers.
     */
    protected void registerProperties() {
        setters.put("level", new LevelAccessor(this));
        setters.put("delete", new DeleteAccessor(this));
        setters.put("lock", new LockAccessor(this));
        setters.put("rotation", new DoublePropertyAccessor(this));
        setters.put("alpha-type", new IntegerPropertyAccessor(this));
        setters.put("opacity", new FloatPropertyAccessor(this));
        setters.put("page", new CountPropertyAccessor(this));
        setters.put("printable", new BooleanPropertyAccessor(this));
        setters.put("editable", new FlagPropertyAccessor(this));
        setters.put("text-rotation", new TextRotationAccessor(this));
        setters.put("vertical-justify", new VerticalJustifyAccessor(this));
        setters.put("justify-last-char", new JustifyLastCharAccessor(this));
        setters.put("outfit", new OutfitAccessor(this));
        setters.put("margin-left", new MarginLeftAccessor(this));
        setters.put("margin-right", new MarginRightAccessor(this));
        setters.put("margin-top", new MarginTopAccessor(this));
        setters.put("margin-bottom", new MarginBottomAccessor(this));
        setters.put("background", new BackgroundAccessor(this));
        setters.put("border-pos", new BorderPositionAccessor(this));
        setters.put("image-fit", new ImageFitAccessor(this));
        setters.put("border", new BorderAccessor(this));
        setters.put("rule", new RuleAccessor(this));
        setters.put("shadow", new ShadowAccessor(this));
        setters.put("mask", new MaskAccessor(this));
        setters.put("image", new ImageAccessor(this));
    }

    /**
     * Empty hook with nothing to add at this level; subclasses may override it to register extra
     * accessors after registerProperties.
     */
    protected void registerExtras() {
    }

}
