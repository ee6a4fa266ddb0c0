package unnamed;

class RightMarginAccessor implements PropertySetter {

    final TypographyStyle layout;

    RightMarginAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setMarginRight(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getMarginRight());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((TextStyle) node).getMarginRight());
    }
}
