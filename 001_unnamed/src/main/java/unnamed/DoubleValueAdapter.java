package unnamed;

/**
 * Maps the column gap of a PageView; any other element type fails its cast with
 * ClassCastException.
 */
class DoubleValueAdapter implements PropertySetter {

    final PageNode target;

    DoubleValueAdapter(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageView) element).setColumnGap(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageView) element).getColumnGap());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageView) element).getColumnGap());
    }
}
