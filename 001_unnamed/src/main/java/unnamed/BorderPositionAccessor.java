/*
 * Exposes a BoxElement's anchor as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the anchor in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class BorderPositionAccessor implements PropertySetter {

    BorderPositionAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setAnchor(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getAnchor());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getAnchor());
    }

    final BoxStyle owner;
}
