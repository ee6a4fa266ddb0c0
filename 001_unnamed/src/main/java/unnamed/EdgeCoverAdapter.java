package unnamed;

class EdgeCoverAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    EdgeCoverAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setGapAfter(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getGapAfter());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getGapAfter());
    }
}
