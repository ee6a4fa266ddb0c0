package unnamed;

class PaddingProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    PaddingProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setWireLength(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Double(((PageFormat2) obj).getWireLength());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((PageFormat2) obj).getWireLength());
    }
}
