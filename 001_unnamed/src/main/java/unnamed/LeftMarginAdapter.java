/*
 * Maps the integer left margin of a Document3 element: setValue converts with
 * ValueConverter.toInt, getValue boxes it as an Integer, and getText prints it, e.g. 10 as "10".
 */
package unnamed;

class LeftMarginAdapter implements PropertySetter {

    final FileObjectBase target;

    LeftMarginAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setLeftMargin(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Integer(((Document3) element).getLeftMargin());
    }

    @Override
    public String getText(Object element) {
        return String.valueOf(((Document3) element).getLeftMargin());
    }
}
