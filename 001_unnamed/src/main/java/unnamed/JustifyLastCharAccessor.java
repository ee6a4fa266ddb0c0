/*
 * Exposes a BoxElement's enabled flag as a boolean property. setValue converts with
 * ValueConverter.toBoolean, getValue returns the flag and getText prints it as true or false.
 */
package unnamed;

class JustifyLastCharAccessor implements PropertySetter {

    JustifyLastCharAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setEnabled(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).isEnabled();
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).isEnabled());
    }

    final BoxStyle owner;
}
