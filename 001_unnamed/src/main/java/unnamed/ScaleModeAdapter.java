/*
 * Maps the integer scale mode of a Document3 element: setValue converts with ValueConverter.toInt,
 * getValue boxes it as an Integer, and getText prints it in decimal.
 */
package unnamed;

class ScaleModeAdapter implements PropertySetter {

    final FileObjectBase target;

    ScaleModeAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setScaleMode(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getScaleMode());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getScaleMode());
    }
}
