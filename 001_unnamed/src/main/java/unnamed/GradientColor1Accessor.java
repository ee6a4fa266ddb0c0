/*
 * Gets and sets the start color of a GradientFillModel node. It accepts either a color string or a
 * ColorValue, and its text form is the color's hex string.
 */
package unnamed;

class GradientColor1Accessor implements PropertySetter {

    final GradientStyle gradient;

    GradientColor1Accessor(GradientStyle gradient) {
        this.gradient = gradient;
    }

    public void setValue(Object node, Object data) {

        // Strings go through ColorValue.parse, and anything else is cast to ColorValue, so other
        // types throw ClassCastException.
        if (data instanceof String) {
            ((GradientFillModel) node).setStartColor(ColorValue.parse((String) data));
        } else {
            ((GradientFillModel) node).setStartColor((ColorValue) data);
        }
    }

    public Object getValue(Object node) {
        return ((GradientFillModel) node).getStartColor();
    }

    public String getText(Object node) {
        return ((GradientFillModel) node).getStartColor().toHex();
    }
}
