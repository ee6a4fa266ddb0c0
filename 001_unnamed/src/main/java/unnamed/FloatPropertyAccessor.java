/*
 * Exposes a BoxElement's alpha through PropertySetter: setValue converts with
 * ValueConverter.toFloat, getValue boxes getAlpha into a Float, and getText formats it with
 * String.valueOf.
 */
package unnamed;

class FloatPropertyAccessor implements PropertySetter {

    final BoxStyle style;

    FloatPropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setAlpha(ValueConverter.toFloat(value));
    }

    public Object getValue(Object obj) {
        return new Float(((BoxElement) obj).getAlpha());
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).getAlpha());
    }
}
