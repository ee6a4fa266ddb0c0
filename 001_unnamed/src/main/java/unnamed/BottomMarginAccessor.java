package unnamed;

class BottomMarginAccessor implements PropertySetter {

    final TypographyStyle layout;

    BottomMarginAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setIndentEnd(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        // Boxes the primitive so callers of the untyped setter interface get an Object back.
        return new Double(((TextStyle) node).getIndentEnd());
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).getIndentEnd());
    }
}
