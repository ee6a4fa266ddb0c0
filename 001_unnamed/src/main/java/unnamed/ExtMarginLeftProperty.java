package unnamed;

class ExtMarginLeftProperty implements PropertySetter {

    final BoxProperties owner;

    ExtMarginLeftProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setMarginLeft(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value.
        return new Double(((ResizableShape) obj).getMarginLeft());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getMarginLeft());
    }
}
