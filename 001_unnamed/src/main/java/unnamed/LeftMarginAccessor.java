package unnamed;

class LeftMarginAccessor implements PropertySetter {

    final TypographyStyle layout;

    LeftMarginAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setMarginLeft(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getMarginLeft());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((TextStyle) node).getMarginLeft());
    }
}
