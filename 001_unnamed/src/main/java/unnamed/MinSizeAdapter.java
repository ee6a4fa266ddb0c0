/*
 * Maps the integer minimum size of a Document3 element: setValue converts with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints it in decimal.
 */
package unnamed;

class MinSizeAdapter implements PropertySetter {

    final FileObjectBase target;

    MinSizeAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setMinSize(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getMinSize());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getMinSize());
    }
}
