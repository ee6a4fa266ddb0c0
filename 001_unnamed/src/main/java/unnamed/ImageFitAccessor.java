/*
 * Exposes a BoxElement's default anchor as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes it in an Integer and getText prints it with String.valueOf.
 */
package unnamed;

class ImageFitAccessor implements PropertySetter {

    ImageFitAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((BoxElement) object).setDefaultAnchor(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((BoxElement) object).getDefaultAnchor());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getDefaultAnchor());
    }

    final BoxStyle owner;
}
