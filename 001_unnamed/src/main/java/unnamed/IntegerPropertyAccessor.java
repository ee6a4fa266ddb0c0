/*
 * Reads and writes a BoxElement's alpha mode through PropertySetter, converting input with
 * ValueConverter.toInt and returning it boxed or as text.
 */
package unnamed;

class IntegerPropertyAccessor implements PropertySetter {

    final BoxStyle style;

    IntegerPropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    /**
     * Each method casts obj, so passing anything but a BoxElement throws ClassCastException.
     */
    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setAlphaMode(ValueConverter.toInt(value));
    }

    public Object getValue(Object obj) {
        return new Integer(((BoxElement) obj).getAlphaMode());
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).getAlphaMode());
    }
}
