/*
 * Maps the integer resolution of a Document3 element: setValue converts with ValueConverter.toInt,
 * getValue boxes it as an Integer, and getText prints it in decimal.
 */
package unnamed;

class ResolutionAdapter implements PropertySetter {

    final FileObjectBase target;

    ResolutionAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setResolution(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getResolution());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getResolution());
    }
}
