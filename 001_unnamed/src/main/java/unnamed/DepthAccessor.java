/*
 * Gets and sets a TextStyle's antialiased flag. Input is converted with ValueConverter.toBoolean,
 * and the value is returned as the autoboxed boolean or its "true"/"false" text.
 */
package unnamed;

class DepthAccessor implements PropertySetter {

    final TypographyStyle layout;

    DepthAccessor(TypographyStyle layout) {
        this.layout = layout;
    }

    public void setValue(Object node, Object data) {
        ((TextStyle) node).setAntialiased(ValueConverter.toBoolean(data));
    }

    public Object getValue(Object node) {
        return ((TextStyle) node).isAntialiased();
    }

    public String getText(Object node) {
        return String.valueOf(((TextStyle) node).isAntialiased());
    }
}
