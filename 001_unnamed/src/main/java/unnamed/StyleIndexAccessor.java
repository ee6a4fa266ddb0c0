/*
 * Exposes a StrokeStyle's cap style as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the style in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class StyleIndexAccessor implements PropertySetter {

    StyleIndexAccessor(StrokeProperties owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((StrokeStyle) object).setCapStyle(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((StrokeStyle) object).getCapStyle());
    }

    public String getText(Object object) {
        return String.valueOf(((StrokeStyle) object).getCapStyle());
    }

    final StrokeProperties owner;
}
