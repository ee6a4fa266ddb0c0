package unnamed;

/**
 * Maps the top margin of a PageView; getText formats with UnitUtils.doubleToString rather than
 * Double.toString.
 */
class DoubleValueAdapterD implements PropertySetter {

    final PageNode target;

    DoubleValueAdapterD(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageView) element).setTopMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageView) element).getTopMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageView) element).getTopMargin());
    }
}
