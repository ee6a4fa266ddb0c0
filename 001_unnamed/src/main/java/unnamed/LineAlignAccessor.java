/*
 * Exposes a TextStyle's alignment as an int property. setValue converts through
 * ValueConverter.toInt, getValue boxes the alignment in an Integer and getText prints it with
 * String.valueOf.
 */
package unnamed;

class LineAlignAccessor implements PropertySetter {

    LineAlignAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        ((TextStyle) object).setAlignment(ValueConverter.toInt(value));
    }

    public Object getValue(Object object) {
        return new Integer(((TextStyle) object).getAlignment());
    }

    public String getText(Object object) {
        return String.valueOf(((TextStyle) object).getAlignment());
    }

    final TypographyStyle owner;
}
