package unnamed;

class XProperty implements PropertySetter {

    final BoxProperties owner;

    XProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setX(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // A fresh Double each time, so setProperty compares with equals, not identity.
        return new Double(((ResizableShape) obj).getX());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getX());
    }
}
