package unnamed;

class WidthProperty implements PropertySetter {

    final BoxProperties owner;

    WidthProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setWidth(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // Boxed as a new Double. setProperty's undo check compares it with equals.
        return new Double(((ResizableShape) obj).getReferenceX());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getReferenceX());
    }
}
