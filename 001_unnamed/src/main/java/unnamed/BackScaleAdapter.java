package unnamed;

class BackScaleAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    BackScaleAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    /**
     * The element must be a PageFormat2; any other type makes the cast throw ClassCastException.
     */
    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setGapBefore(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getGapBefore());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getGapBefore());
    }
}
