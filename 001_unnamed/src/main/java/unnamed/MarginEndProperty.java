package unnamed;

class MarginEndProperty implements PropertySetter {

    final PageSequenceMasterFo owner;

    MarginEndProperty(PageSequenceMasterFo owner) {
        this.owner = owner;
    }

        @Override
    public void setValue(Object obj, Object value) {
        ((PageFormat2) obj).setLineWidth(UnitUtils.toDouble(value));
    }

        @Override
    public Object getValue(Object obj) {
        return new Double(((PageFormat2) obj).getLineWidth());
    }

        @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((PageFormat2) obj).getLineWidth());
    }
}
