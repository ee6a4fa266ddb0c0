package unnamed;

class TopMarginAccessor implements PropertySetter {

    final TypographyStyle layout;

    TopMarginAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setSpaceBefore(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getSpaceBefore());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((TextStyle) node).getSpaceBefore());
    }
}
