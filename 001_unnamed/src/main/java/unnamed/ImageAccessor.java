package unnamed;

class ImageAccessor implements PropertySetter {

    ImageAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    /**
     * A string is handed to newChild along with this accessor; any other value must already be an
     * Document3 or null.
     */
    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            value = ((XmlElement) object).newChild(this, (String) value);
        }
        ((BoxElement) object).setContent((Document3) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getContent();
    }

    public String getText(Object object) {
        Document3 image = ((BoxElement) object).getContent();
        return image == null ? null : "url(#" + image.getText() + ")";
    }

    final BoxStyle owner;
}
