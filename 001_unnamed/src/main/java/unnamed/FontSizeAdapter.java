package unnamed;

/**
 * Maps a PolygonShape's stroke width as a double, converted and formatted through UnitUtils.
 */
class FontSizeAdapter implements PropertySetter {

    final PolygonBox target;

    FontSizeAdapter(final PolygonBox target) {
        this.target = target;
    }

    @Override
    public void setValue(Object element, Object value) {
        ((PolygonShape) element).setStrokeWidth(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object element) {
        return new Double(((PolygonShape) element).getStrokeWidth());
    }

    @Override
    public String getText(Object element) {
        return UnitUtils.doubleToString(((PolygonShape) element).getStrokeWidth());
    }
}
