/*
 * Reads and writes a StrokeStyle's fill paint. It accepts either a ColorValue or a string that
 * ColorValue.parse converts, and getText reports the stored paint as hex text through toHex.
 */
package unnamed;

class PaintAccessor implements PropertySetter {

    PaintAccessor(StrokeProperties owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            ((StrokeStyle) object).setFillPaint(ColorValue.parse((String) value));
        } else {
            ((StrokeStyle) object).setFillPaint(((ColorValue) value));
        }
    }

    public Object getValue(Object object) {
        return ((StrokeStyle) object).getFillPaint();
    }

    public String getText(Object object) {
        return ((StrokeStyle) object).getFillPaint().toHex();
    }

    final StrokeProperties owner;
}
