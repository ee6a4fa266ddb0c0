package unnamed;

class MarginBottomAccessor implements PropertySetter {

    MarginBottomAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * Stored as the scale factor; parsing and text output both go through UnitUtils.
     */
    public void setValue(Object object, Object value) {
        ((BoxElement) object).setScaleFactor(UnitUtils.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((BoxElement) object).getScaleFactor());
    }

    public String getText(Object object) {
        return UnitUtils.doubleToString(((BoxElement) object).getScaleFactor());
    }

    final BoxStyle owner;
}
