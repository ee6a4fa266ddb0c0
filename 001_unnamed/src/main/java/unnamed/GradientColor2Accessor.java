/*
 * Gets and sets the end color of a GradientFillModel node, taking a color string or a ColorValue
 * and reporting text as hex.
 */
package unnamed;

class GradientColor2Accessor implements PropertySetter {

    final GradientStyle gradient;

    GradientColor2Accessor(GradientStyle gradient) {
        this.gradient = gradient;
    }

    public void setValue(Object node, Object data) {

        if (data instanceof String) {
            ((GradientFillModel) node).setEndColor(ColorValue.parse((String) data));
        } else {
            ((GradientFillModel) node).setEndColor((ColorValue) data);
        }
    }

    public Object getValue(Object node) {
        return ((GradientFillModel) node).getEndColor();
    }

    public String getText(Object node) {
        // Dereferences getEndColor(), so a node with no end color makes this throw
        // NullPointerException.
        return ((GradientFillModel) node).getEndColor().toHex();
    }
}
