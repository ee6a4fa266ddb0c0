/*
 * Reads and writes a TextStyle's background color. It accepts either a ColorValue or a string that
 * ColorValue.parse converts, and reports the color as hex text through toHex.
 */
package unnamed;

class BackgroundColorAccessor implements PropertySetter {

    BackgroundColorAccessor(TypographyStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            ((TextStyle) object).setBackground(ColorValue.parse((String) value));
        } else {
            ((TextStyle) object).setBackground(((ColorValue) value));
        }
    }

    public Object getValue(Object object) {
        return ((TextStyle) object).getBackground();
    }

    public String getText(Object object) {
        return ((TextStyle) object).getBackground().toHex();
    }

    final TypographyStyle owner;
}
