package unnamed;

class ElevationAccessor implements PropertySetter {

    final TypographyStyle layout;

    ElevationAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setHorizontalScale(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getHorizontalScale());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getHorizontalScale());
    }
}
