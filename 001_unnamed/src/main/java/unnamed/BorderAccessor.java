/*
 * Sets and reports a BoxElement's outline StrokeStyle. A string value is passed with this accessor
 * to the element's newChild, and the result is stored. getText writes url(#...) around the style's
 * text, or returns null when none is set.
 */
package unnamed;

class BorderAccessor implements PropertySetter {

    BorderAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            value = ((XmlElement) object).newChild(this, (String) value);
        }
        ((BoxElement) object).setOutline((StrokeStyle) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getOutline();
    }

    public String getText(Object object) {
        StrokeStyle style = ((BoxElement) object).getOutline();
        return style == null ? null : "url(#" + style.getText() + ")";
    }

    final BoxStyle owner;
}
