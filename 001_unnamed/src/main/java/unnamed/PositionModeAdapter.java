/*
 * Maps the integer position mode of a Document3 element: setValue converts with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints it, e.g. 1 as "1".
 */
package unnamed;

class PositionModeAdapter implements PropertySetter {

    final FileObjectBase target;

    PositionModeAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setPositionMode(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getPositionMode());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getPositionMode());
    }
}
