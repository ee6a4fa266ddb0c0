package unnamed;

class ScaleAccessor implements PropertySetter {

    final TypographyStyle layout;

    ScaleAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setFontScale(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getFontScale());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getFontScale());
    }
}
