/*
 * Exposes a BoxElement's column count through PropertySetter: setValue converts with
 * ValueConverter.toInt, getValue boxes getColumn into an Integer, and getText renders it as a
 * decimal string.
 */
package unnamed;

class CountPropertyAccessor implements PropertySetter {

    final BoxStyle style;

    CountPropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setColumn(ValueConverter.toInt(value));
    }

    public Object getValue(Object obj) {
        return new Integer(((BoxElement) obj).getColumn());
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).getColumn());
    }
}
