package unnamed;

/**
 * Maps the right margin of a PageView; getValue boxes the primitive into a new Double on each
 * call.
 */
class DoubleValueAdapterC implements PropertySetter {

    final PageNode target;

    DoubleValueAdapterC(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageView) element).setRightMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageView) element).getRightMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageView) element).getRightMargin());
    }
}
