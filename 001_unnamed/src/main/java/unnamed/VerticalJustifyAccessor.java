/*
 * Exposes a BoxElement's group id as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the id in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class VerticalJustifyAccessor implements PropertySetter {

    VerticalJustifyAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setGroupId(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getGroupId());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getGroupId());
    }

    final BoxStyle owner;
}
