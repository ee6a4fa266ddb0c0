/*
 * Integer accessor for a GradientFillModel's gradient type. Input is converted with
 * ValueConverter.toInt, and the value is returned as a boxed Integer or as decimal text.
 */
package unnamed;

class GradientTypeAccessor implements PropertySetter {

    final GradientStyle gradient;

    GradientTypeAccessor(GradientStyle gradient) {
        this.gradient = gradient;
    }

    public void setValue(Object node, Object data) {
        ((GradientFillModel) node).setGradientType(ValueConverter.toInt(data));
    }

    public Object getValue(Object node) {
        return new Integer(((GradientFillModel) node).getGradientType());
    }

    public String getText(Object node) {
        return String.valueOf(((GradientFillModel) node).getGradientType());
    }
}
