package unnamed;

class LineWidthProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    LineWidthProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setPageWidth(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Double(((PageFormat2) obj).getPageWidth());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((PageFormat2) obj).getPageWidth());
    }
}
