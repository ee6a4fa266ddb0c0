/*
 * Exposes a TextStyle's bold flag as a property. Input is converted by ValueConverter.toBoolean,
 * getValue autoboxes the flag, and getText renders "true" or "false".
 */
package unnamed;

class FlagAccessor implements PropertySetter {

    final TypographyStyle layout;

    FlagAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setBold(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((TextStyle) node).isBold();
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).isBold());
    }
}
