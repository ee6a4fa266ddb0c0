/*
 * Serves the "type" attribute of MaskFo by mapping the integer threshold of a MaskImage: input
 * passes through ValueConverter.toInt, and output is a boxed Integer or its decimal text.
 */
package unnamed;

class MaskTypeAdapter implements PropertySetter {

    final MaskFo target;

    MaskTypeAdapter(MaskFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((MaskImage) element).setThreshold(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((MaskImage) element).getThreshold());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((MaskImage) element).getThreshold());
    }
}
