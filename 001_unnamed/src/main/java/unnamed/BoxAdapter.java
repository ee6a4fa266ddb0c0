/*
 * Connects the content of a ContentLayer element to the "box" property that IbFo registers,
 * storing values as BoxElement objects.
 */
package unnamed;

class BoxAdapter implements PropertySetter {

    final IbFo target;

    BoxAdapter(IbFo target) {
        this.target = target;
    }

    /**
     * Any non-string value, null included, goes straight to the BoxElement cast; the string case
     * also needs the element to be an XmlElement.
     */
    @Override
    public void setValue(Object element, Object value) {
        // a string value is resolved to the referenced element
        if (value instanceof String) {
            value = ((XmlElement) element).newChild(this, (String) value);
        }
        ((ContentLayer) element).setContent((BoxElement) value);
    }

    @Override
    public Object getValue(Object element) {
        return ((ContentLayer) element).getContent();
    }

    /**
     * This property has no text form, so getText returns null.
     */
    @Override
    public String getText(Object element) {
        return null;
    }
}
