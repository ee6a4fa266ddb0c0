package unnamed;

class FontAdvanceAccessor implements PropertySetter {

    FontAdvanceAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * The value is converted to a double; the text form comes from String.valueOf, so a stored 1.0
     * prints as "1.0".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setTracking(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getTracking());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getTracking());
    }

    final TypographyStyle owner;
}
