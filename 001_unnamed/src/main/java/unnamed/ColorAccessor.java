/*
 * Reads and writes the fill color of a FillItem. Strings are parsed with ColorValue.parse, and any
 * other value is taken as a ColorValue. getText reports the color through toHex.
 */
package unnamed;

class ColorAccessor implements PropertySetter {

    ColorAccessor(ColorStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            ((FillItem) object).setFill(ColorValue.parse((String) value));
        } else {
          ((FillItem) object).setFill(((ColorValue) value));
        }
         
    }

    public Object getValue(Object object) {
        return ((FillItem) object).getFill();
    }

    public String getText(Object object) {
        return ((FillItem) object).getFill().toHex();
    }

    final ColorStyle owner;
}
