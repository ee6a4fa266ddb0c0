/*
 * Maps the locked flag of a Document3 element: setValue converts with ValueConverter.toBoolean,
 * getValue returns the autoboxed Boolean, and getText prints "true" or "false".
 */
package unnamed;

class ColorAdapterA implements PropertySetter {

    final FileObjectBase target;

    ColorAdapterA(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setLocked(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object element) {
        return (((Document3) element).isLocked());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).isLocked());
    }
}
