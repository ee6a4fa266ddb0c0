package unnamed;

/**
 * Maps the y position of a Document3 as a double; its text comes from UnitUtils.doubleToString.
 */
class YAdapter implements PropertySetter {

    final FileObjectBase target;

    YAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setY(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((Document3) element).getY());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((Document3) element).getY());
    }
}
