/*
 * Maps a colour onto a PageFormat2, accepting a ColorValue or a string parsed by ColorValue.parse,
 * and prints the stored colour with toHex.
 */
package unnamed;

class ColorProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    ColorProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        // Any non-string value is cast to ColorValue, so null is stored as it is and other types
        // throw ClassCastException.
        if (value instanceof String) {
            ((PageFormat2) obj).setColour(ColorValue.parse((String) value));
        } else {
            ((PageFormat2) obj).setColour((ColorValue) value);
        }
    }

    @Override
    public Object getValue(Object obj) {
        return ((PageFormat2) obj).getColour();
    }

    @Override
    public String getText(Object obj) {
        // The colour must be set, or toHex is called on null.
        return ((PageFormat2) obj).getColour().toHex();
    }
}
