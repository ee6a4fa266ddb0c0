/*
 * Exposes a BoxElement's mode as an int property. setValue converts through ValueConverter.toInt,
 * getValue boxes the mode in an Integer and getText prints it with String.valueOf.
 */
package unnamed;

class DeleteAccessor implements PropertySetter {

    DeleteAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setMode(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getMode());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getMode());
    }

    final BoxStyle owner;
}
