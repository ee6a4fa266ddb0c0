package unnamed;

/**
 * Maps the PageFormat2 top margin; values go through UnitUtils in both directions, and getValue
 * boxes a Double.
 */
class LostMarginTopAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    LostMarginTopAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setTopMargin(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getTopMargin());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getTopMargin());
    }
}
