/*
 * Exposes a BoxElement's snap mode as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the mode in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class LockAccessor implements PropertySetter {

    LockAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setSnapMode(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getSnapMode());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getSnapMode());
    }

    final BoxStyle owner;
}
