/*
 * Maps the color of a Document3 element, accepting three input forms on write and returning the
 * stored java.awt.Color on read.
 */
package unnamed;

import java.awt.Color;

class ColorAdapter implements PropertySetter {

    final FileObjectBase target;

    ColorAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        // A String goes to setColorFromHex and an Integer through ValueConverter.toInt to
        // setColorFromRgb; anything else, null included, is cast to Color, so other types throw
        // ClassCastException.
        if (value instanceof String) {
            ((Document3) element).setColorFromHex((String) value);
        } else if (value instanceof Integer) {
            ((Document3) element).setColorFromRgb(ValueConverter.toInt(value));
        } else {
            ((Document3) element).setColor((Color) value);
        }
    }

    @Override
    public Object getValue(Object element) {
        return ((Document3) element).getColor();
    }

    @Override
    public String getText(Object element) {
        // Color.getRGB packs alpha into the top byte, so opaque red prints as "-65536" rather than
        // "16711680".
        return String.valueOf(((Document3) element).getColor().getRGB());
    }
}
