package unnamed;

class MarginStartProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    MarginStartProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setCircleSize(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Double(((PageFormat2) obj).getCircleSize());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((PageFormat2) obj).getCircleSize());
    }
}
