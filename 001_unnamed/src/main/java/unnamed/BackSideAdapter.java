package unnamed;

class BackSideAdapter implements PropertySetter {

    final PageSequenceMasterFo target;

    BackSideAdapter(final PageSequenceMasterFo target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PageFormat2) element).setSpacing(UnitUtils.toDouble(value));
    }

    /**
     * Boxed as a Double so the generic getValue can hand it back as an Object.
     */
    @Override
    public Object getValue(Object element) {
        return new Double(((PageFormat2) element).getSpacing());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PageFormat2) element).getSpacing());
    }
}
