/*
 * Maps the visible flag of a Document3 element: setValue converts with ValueConverter.toBoolean,
 * getValue returns the autoboxed Boolean, and getText prints "true" or "false".
 */
package unnamed;

class VisibleAdapter implements PropertySetter {

    final FileObjectBase target;

    VisibleAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setVisible(ValueConverter.toBoolean(value));
    }

    @Override
    public Object getValue(Object element) {
        return (((Document3) element).isVisible());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).isVisible());
    }
}
