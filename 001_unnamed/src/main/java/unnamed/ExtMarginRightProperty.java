package unnamed;

class ExtMarginRightProperty implements PropertySetter {

    final BoxProperties owner;

    ExtMarginRightProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setMarginRight(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty compares it by value with equals.
        return new Double(((ResizableShape) obj).getMarginRight());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getMarginRight());
    }
}
