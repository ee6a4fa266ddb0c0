package unnamed;

class RotationAccessor implements PropertySetter {

    final FileObjectBase file;

    RotationAccessor(FileObjectBase file) {
        this.file = file;
    }

    /**
     * Converted by ValueConverter. getText uses String.valueOf, so 90 is printed as "90.0".
     */
    public void setValue(Object node, Object data) {
        ((Document3) node).setRotation(ValueConverter.toDouble(data));
    }

    public Object getValue(Object node) {
        return new Double(((Document3) node).getRotation());
    }

    public String getText(Object node) {
        return String.valueOf(((Document3) node).getRotation());
    }
}
