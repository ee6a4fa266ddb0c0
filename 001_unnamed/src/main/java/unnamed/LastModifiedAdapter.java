/*
 * Maps the last-modified value of a Document3 element as a long: setValue converts with
 * ValueConverter.toLong, getValue boxes it as a Long, and getText prints its decimal digits.
 */
package unnamed;

class LastModifiedAdapter implements PropertySetter {

    final FileObjectBase target;

    LastModifiedAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setLastModified(ValueConverter.toLong(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Long(((Document3) element).getLastModified());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getLastModified());
    }
}
