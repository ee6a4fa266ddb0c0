package unnamed;

class ParagraphSizeAccessor implements PropertySetter {

    ParagraphSizeAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Registered as "paragraph-size"; stored as a double, so a stored 6.0 prints as "6.0".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setParagraphSize(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getParagraphSize());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getParagraphSize());
    }

    final TypographyStyle owner;
}
