package unnamed;

class StrokeWidthAccessor implements PropertySetter {

    StrokeWidthAccessor(StrokeProperties owner) {
        this.owner = owner;
    }

    /**
     * The width is narrowed to float, so precision drops: 0.1 reads back from getValue as
     * 0.10000000149011612.
     */
    public void setValue(Object object, Object value) {
        ((StrokeStyle) object).setLineWidth((float)UnitUtils.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((StrokeStyle) object).getLineWidth());
    }

    public String getText(Object object) {
        return UnitUtils.floatToString(((StrokeStyle) object).getLineWidth());
    }

    final StrokeProperties owner;
}
