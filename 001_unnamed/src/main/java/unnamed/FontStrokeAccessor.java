/*
 * Exposes a TextStyle's outlined flag as a boolean property. setValue converts any value with
 * ValueConverter.toBoolean, getValue returns the flag and getText prints it as true or false.
 */
package unnamed;

class FontStrokeAccessor implements PropertySetter {

    FontStrokeAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((TextStyle) object).setOutlined(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).isOutlined();
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).isOutlined());
    }

    final TypographyStyle owner;
}
