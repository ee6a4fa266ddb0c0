package unnamed;

class LostMarginBottomAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    LostMarginBottomAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setBottomMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getBottomMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getBottomMargin());
    }
}
