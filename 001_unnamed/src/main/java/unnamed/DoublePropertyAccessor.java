package unnamed;

class DoublePropertyAccessor implements PropertySetter {

    final BoxStyle style;

    DoublePropertyAccessor(BoxStyle baseboxstyle) {
        style = baseboxstyle;
    }

    /**
     * Each method casts obj, so passing anything but a BoxElement throws ClassCastException.
     */
    public void setValue(Object obj, Object value) {
        ((BoxElement) obj).setRotation(ValueConverter.toDouble(value));
    }

    public Object getValue(Object obj) {
        return new Double(((BoxElement) obj).getRotation());
    }

    public String getText(Object obj) {
        return String.valueOf(((BoxElement) obj).getRotation());
    }
}
