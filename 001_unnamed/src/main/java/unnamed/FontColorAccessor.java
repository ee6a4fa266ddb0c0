/*
 * Reads and writes a TextStyle's color. It accepts either a ColorValue or a string that
 * ColorValue.parse converts, and getText reports the stored color as hex through toHex.
 */
package unnamed;

class FontColorAccessor implements PropertySetter {

    FontColorAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            ((TextStyle) object).setColor(ColorValue.parse((String) value));
        } else {
            ((TextStyle) object).setColor(((ColorValue) value));
        }
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).getColor();
    }

    public String getText(Object object) {
        return ((TextStyle) object).getColor().toHex();
    }

    final TypographyStyle owner;
}
