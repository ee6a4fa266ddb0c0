/*
 * Exposes a BoxElement's link mode as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the mode in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class OutfitAccessor implements PropertySetter {

    OutfitAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setLinkMode(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getLinkMode());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getLinkMode());
    }

    final BoxStyle owner;
}
