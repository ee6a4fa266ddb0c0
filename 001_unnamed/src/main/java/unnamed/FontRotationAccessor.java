package unnamed;

class FontRotationAccessor implements PropertySetter {

    FontRotationAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Reads and writes the TextStyle line spacing; the value is converted to a double before it is
     * stored.
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setLineSpacing(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getLineSpacing());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getLineSpacing());
    }

    final TypographyStyle owner;
}
