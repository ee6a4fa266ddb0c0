/*
 * Sets and reports a BoxElement's DropShadow through setOverlay and getOverlay. A string value is
 * passed with this accessor to the element's newChild, and the result is stored. getText writes
 * url(#...) around the shadow's text, or returns null when none is set.
 */
package unnamed;

class ShadowAccessor implements PropertySetter {

    ShadowAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            value = ((XmlElement) object).newChild(this, (String) value);
        }
        ((BoxElement) object).setOverlay((DropShadow) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getOverlay();
    }

    public String getText(Object object) {
        DropShadow rule = ((BoxElement) object).getOverlay();
        return rule == null ? null : "url(#" + rule.getText() + ")";
    }

    final BoxStyle owner;
}
