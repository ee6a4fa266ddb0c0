package unnamed;

class BaseLineAccessor implements PropertySetter {

    BaseLineAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Converted to a double before storing; getValue boxes it back, and getText prints it, for
     * example "3.5".
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setIndentStart(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((TextStyle) object).getIndentStart());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getIndentStart());
    }

    final TypographyStyle owner;
}
