package unnamed;

class ScaleYAccessor implements PropertySetter {

    final FileObjectBase file;

    ScaleYAccessor(FileObjectBase file) {
        this.file = file;
    }

    public void setValue(Object node, Object data) {
        ((Document3) node).setScaleY(UnitUtils.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((Document3) node).getScaleY());
    }

    public String getText(Object node) {
        return UnitUtils.doubleToString(((Document3) node).getScaleY());
    }
}
