package unnamed;

class ArcHeightProperty implements PropertySetter {

    final RoundBox owner;

    ArcHeightProperty(RoundBox owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((RoundRectElement) obj).setArcHeight(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value.
        return new Double(((RoundRectElement) obj).getArcHeight());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((RoundRectElement) obj).getArcHeight());
    }
}
