package unnamed;

/**
 * All three methods act on the PageFormat2 left margin; values go through UnitUtils in both
 * directions.
 */
class LostMarginRightAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    LostMarginRightAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setLeftMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getLeftMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getLeftMargin());
    }
}
