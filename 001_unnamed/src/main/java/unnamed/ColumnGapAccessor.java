package unnamed;

class ColumnGapAccessor implements PropertySetter {

    final TypographyStyle layout;

    ColumnGapAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setSpaceAfter(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getSpaceAfter());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((TextStyle) node).getSpaceAfter());
    }
}
