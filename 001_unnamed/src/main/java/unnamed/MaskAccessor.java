/*
 * Sets and reports a BoxElement's MaskImage through setTextStyle and getTextStyle. A string value
 * is passed with this accessor to the element's newChild, and the result is stored. getText writes
 * url(#...) around the image's text, or returns null when none is set.
 */
package unnamed;

class MaskAccessor implements PropertySetter {

    MaskAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            value = ((XmlElement) object).newChild(this, (String) value);
        }
        ((BoxElement) object).setTextStyle((MaskImage) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getTextStyle();
    }

    public String getText(Object object) {
        MaskImage image = ((BoxElement) object).getTextStyle();
        return image == null ? null : "url(#" + image.getText() + ")";
    }

    final BoxStyle owner;
}
