package unnamed;

class ExtMarginBottomProperty implements PropertySetter {

    final BoxProperties owner;

    ExtMarginBottomProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setMarginBottom(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value with equals.
        return new Double(((ResizableShape) obj).getMarginBottom());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getMarginBottom());
    }
}
