/*
 * Exposes a TextStyle's break-before flag as a property. setValue converts any value with
 * ValueConverter.toBoolean, getValue returns the flag and getText prints it as true or false.
 */
package unnamed;

class BackgroundColorSetAccessor implements PropertySetter {

    BackgroundColorSetAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((TextStyle) object).setBreakBefore(ValueConverter.toBoolean(value));
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).isBreakBefore();
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).isBreakBefore());
    }

    final TypographyStyle owner;
}
