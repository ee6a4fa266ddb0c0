package unnamed;

class LeftMarginAccessor implements PropertySetter {

    final TypographyStyle layout;

    LeftMarginAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setLeftMargin(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getLeftMargin());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((TextStyle) node).getLeftMargin());
    }
}
