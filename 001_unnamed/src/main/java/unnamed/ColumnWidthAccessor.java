package unnamed;

class ColumnWidthAccessor implements PropertySetter {

    final TypographyStyle layout;

    ColumnWidthAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setIndentBottom(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((TextStyle) node).getIndentBottom());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getIndentBottom());
    }
}
