/*
 * Exposes a TextStyle's underlined flag as a boolean property. setValue converts any value with
 * ValueConverter.toBoolean, getValue returns the flag and getText prints it as true or false.
 */
package unnamed;

class FontUnderlineAccessor implements PropertySetter {

    FontUnderlineAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((TextStyle) object).setUnderlined(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).isUnderlined();
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).isUnderlined());
    }

    final TypographyStyle owner;
}
