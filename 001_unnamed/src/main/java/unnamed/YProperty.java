package unnamed;

class YProperty implements PropertySetter {

    final BoxProperties owner;

    YProperty(BoxProperties owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((ResizableShape) obj).setY(UnitUtils.toDouble(value));
    }

    @Override
    public Object getValue(Object obj) {
        // A fresh Double each time, so setProperty compares with equals, not identity.
        return new Double(((ResizableShape) obj).getY());
    }

    @Override
    public String getText(Object obj) {
        return UnitUtils.doubleToString(((ResizableShape) obj).getY());
    }
}
