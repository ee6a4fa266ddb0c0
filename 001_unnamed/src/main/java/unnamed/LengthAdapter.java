/*
 * Maps the length of a Document3 element as a long: setValue converts with ValueConverter.toLong,
 * getValue boxes it as a Long, and getText prints it in decimal.
 */
package unnamed;

class LengthAdapter implements PropertySetter {

    final FileObjectBase target;

    LengthAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setLength(ValueConverter.toLong(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Long(((Document3) element).getLength());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getLength());
    }
}
