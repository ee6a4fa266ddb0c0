package unnamed;

/**
 * Maps the x position of a Document3 as a double; its text comes from UnitUtils.doubleToString.
 */
class XAdapter implements PropertySetter {

    final FileObjectBase target;

    XAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setX(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((Document3) element).getX());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((Document3) element).getX());
    }
}
