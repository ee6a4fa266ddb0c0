/*
 * Exposes a StrokeStyle's join style as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the style in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class StyleCountAccessor implements PropertySetter {

    StyleCountAccessor(StrokeProperties owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((StrokeStyle) object).setJoinStyle(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((StrokeStyle) object).getJoinStyle());
    }

    public String getText(Object object) {
        return String.valueOf(((StrokeStyle) object).getJoinStyle());
    }

    final StrokeProperties owner;
}
