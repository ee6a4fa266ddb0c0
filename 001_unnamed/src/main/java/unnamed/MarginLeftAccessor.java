package unnamed;

class MarginLeftAccessor implements PropertySetter {

    MarginLeftAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * Stored as the X offset; parsing and text output both go through UnitUtils, unlike the plain
     * numeric accessors.
     */
    public void setValue(Object object, Object value) {
        ((BoxElement) object).setOffsetX(UnitUtils.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((BoxElement) object).getOffsetX());
    }

    public String getText(Object object) {
        return UnitUtils.doubleToString(((BoxElement) object).getOffsetX());
    }

    final BoxStyle owner;
}
