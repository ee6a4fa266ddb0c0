package unnamed;

class ParagraphSizeAccessor implements PropertySetter {

    ParagraphSizeAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Registered as "paragraph-size"; stored as a double, so a stored 6.0 prints as "6.0".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setParagraphSpacing(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getParagraphSpacing());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getParagraphSpacing());
    }

    final TypographyStyle owner;
}
