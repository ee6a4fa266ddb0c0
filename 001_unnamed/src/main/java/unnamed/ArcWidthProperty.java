package unnamed;

class ArcWidthProperty implements PropertySetter {

    final RoundBox owner;

    ArcWidthProperty(RoundBox owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((RoundRectElement) obj).setArcWidth(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value.
        return new Double(((RoundRectElement) obj).getArcWidth());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((RoundRectElement) obj).getArcWidth());
    }
}
