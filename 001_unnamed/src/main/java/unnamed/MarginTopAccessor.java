package unnamed;

class MarginTopAccessor implements PropertySetter {

    MarginTopAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * Stored as the text angle; parsing and text output both go through UnitUtils.
     */
    public void setValue(Object object, Object value) {
        ((BoxElement) object).setTextAngle(UnitUtils.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((BoxElement) object).getTextAngle());
    }

    public String getText(Object object) {
        return UnitUtils.doubleToString(((BoxElement) object).getTextAngle());
    }

    final BoxStyle owner;
}
