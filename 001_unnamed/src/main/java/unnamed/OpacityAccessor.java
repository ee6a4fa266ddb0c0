package unnamed;

class OpacityAccessor implements PropertySetter {

    final TypographyStyle layout;

    OpacityAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setFontSize(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getFontSize());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getFontSize());
    }
}
