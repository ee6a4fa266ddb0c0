package unnamed;

class LineSizeAccessor implements PropertySetter {

    LineSizeAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Registered as "line-size"; stored as a double, and getText prints it via String.valueOf, for
     * example "12.0".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setBaselineShift(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getBaselineShift());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getBaselineShift());
    }

    final TypographyStyle owner;
}
