/*
 * Exposes a TextStyle's italic flag as a property. Input is converted with
 * ValueConverter.toBoolean, getValue autoboxes the flag, and getText renders "true" or "false".
 */
package unnamed;

class CountAccessor implements PropertySetter {

    final TypographyStyle layout;

    CountAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setItalic(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((TextStyle) node).isItalic();
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).isItalic());
    }
}
