package unnamed;

class ExtMarginTopProperty implements PropertySetter {

    final BoxProperties owner;

    ExtMarginTopProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setMarginTop(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value.
        return new Double(((ResizableShape) obj).getMarginTop());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getMarginTop());
    }
}
