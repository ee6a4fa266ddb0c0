/*
 * Exposes a BoxElement's has-text flag through PropertySetter: setValue converts with
 * ValueConverter.toBoolean, getValue returns hasText autoboxed, and getText returns "true" or
 * "false".
 */
package unnamed;

class FlagPropertyAccessor implements PropertySetter {

    final BoxStyle style;

    FlagPropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setHasText(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object obj) {
        return ((BoxElement) obj).hasText();
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).hasText());
    }
}
