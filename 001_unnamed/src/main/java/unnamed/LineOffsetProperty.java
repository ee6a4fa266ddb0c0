package unnamed;

class LineOffsetProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    LineOffsetProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setPageHeight(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Double(((PageFormat2) obj).getPageHeight());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((PageFormat2) obj).getPageHeight());
    }
}
