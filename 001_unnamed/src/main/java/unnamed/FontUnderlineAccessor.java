package unnamed;

class FontUnderlineAccessor implements PropertySetter {

    FontUnderlineAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    /**
     * Registered as "font-underline"; the value is converted with ValueConverter.toBoolean and
     * read back through getKerning.
     */
    public void setValue(Object object, Object value) {
        ((TextStyle) object).setKerning(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).getKerning();
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getKerning());
    }

    final TypographyStyle owner;
}
