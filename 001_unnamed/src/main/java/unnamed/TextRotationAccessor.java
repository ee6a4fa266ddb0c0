package unnamed;

class TextRotationAccessor implements PropertySetter {

    TextRotationAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * Rotation is stored as a double via ValueConverter; getText prints it raw, for example
     * "90.0".
     */
    public void setValue(Object object, Object value) {
        ((BoxElement) object).setTextRotation(ValueConverter.toDouble(value));
    }

    public Object getValue(Object object) {
        return new Double(((BoxElement) object).getTextRotation());
    }

    public String getText(Object object) {
        return String.valueOf(((BoxElement) object).getTextRotation());
    }

    final BoxStyle owner;
}
