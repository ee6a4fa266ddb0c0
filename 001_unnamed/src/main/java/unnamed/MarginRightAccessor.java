package unnamed;

class MarginRightAccessor implements PropertySetter {

    MarginRightAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * Stored as the Y offset; parsing and text output both go through UnitUtils.
     */
    public void setValue(Object object, Object value) {
        ((BoxElement) object).setOffsetY(UnitUtils.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((BoxElement) object).getOffsetY());
    }

    public String getText(Object object) {
        return UnitUtils.doubleToString(((BoxElement) object).getOffsetY());
    }

    final BoxStyle owner;
}
