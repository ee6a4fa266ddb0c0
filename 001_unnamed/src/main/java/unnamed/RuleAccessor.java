/*
 * Sets and reports a BoxElement's LineRule through setShadow and getShadow. A string value is
 * passed with this accessor to the element's newChild, and the result is stored. getText writes
 * url(#...) around the rule's text, or returns null.
 */
package unnamed;

class RuleAccessor implements PropertySetter {

    RuleAccessor(BoxStyle owner) {
        this.owner = owner;
    }

    public void setValue(Object object, Object value) {
        if (value instanceof String) {
            value = ((XmlElement) object).newChild(this, (String) value);
        }
        ((BoxElement) object).setShadow((LineRule) value);
    }

    public Object getValue(Object object) {
        return ((BoxElement) object).getShadow();
    }

    public String getText(Object object) {
        LineRule rule = ((BoxElement) object).getShadow();
        return rule == null ? null : "url(#" + rule.getText() + ")";
    }

    final BoxStyle owner;
}
