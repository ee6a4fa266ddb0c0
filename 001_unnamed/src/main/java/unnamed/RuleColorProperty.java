/*
 * Maps color onto the paint of a LineRule, accepting a ColorValue or a string parsed by
 * ColorValue.parse, and prints it with toHex.
 */
package unnamed;

class RuleColorProperty implements PropertySetter {

    final RuleStyle owner;

    RuleColorProperty(RuleStyle owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        // Any non-string value is cast to ColorValue, so null is stored as it is and other types
        // throw ClassCastException.
        if (value instanceof String) {
            ((LineRule) obj).setPaint(ColorValue.parse((String) value));
        } else {
            ((LineRule) obj).setPaint((ColorValue) value);
        }
    }

    @Override
    public Object getValue(Object obj) {
        return ((LineRule) obj).getPaint();
    }

    @Override
    public String getText(Object obj) {
        // The paint must be set, or toHex is called on null.
        return ((LineRule) obj).getPaint().toHex();
    }
}
