package unnamed;

class DoubleValueAdapterB implements PropertySetter {

    final PageNode target;

    DoubleValueAdapterB(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageView) element).setLeftMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageView) element).getLeftMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageView) element).getLeftMargin());
    }
}
