package unnamed;

class DoubleValueAdapterE implements PropertySetter {

    final PageNode target;

    DoubleValueAdapterE(PageNode target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageView) element).setBottomMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageView) element).getBottomMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageView) element).getBottomMargin());
    }
}
