package unnamed;

/**
 * All three methods act on the PageFormat2 right margin; values go through UnitUtils in both
 * directions.
 */
class LostMarginLeftAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    LostMarginLeftAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setRightMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getRightMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getRightMargin());
    }
}
