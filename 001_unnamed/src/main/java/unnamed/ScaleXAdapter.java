package unnamed;

/**
 * Maps the horizontal scale of a Document3 as a double, converted and formatted through UnitUtils.
 */
class ScaleXAdapter implements PropertySetter {

    final FileObjectBase target;

    ScaleXAdapter(final FileObjectBase target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((Document3) element).setScaleX(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((Document3) element).getScaleX());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((Document3) element).getScaleX());
    }
}
