/*
 * Exposes a BoxElement's visibility through PropertySetter: setValue converts any value with
 * ValueConverter.toBoolean, getValue and getText read isVisible, and a non-BoxElement target
 * throws ClassCastException.
 */
package unnamed;

class BooleanPropertyAccessor implements PropertySetter {

    final BoxStyle style;

    BooleanPropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setVisible(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object obj) {
        return ((BoxElement) obj).isVisible();
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).isVisible());
    }
}
