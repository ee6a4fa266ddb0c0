/*
 * Reads and writes a line rule's dash array for the RuleStyle property table, taking either a text
 * form or a float array.
 */
package unnamed;

class FloatArrayPropertyAccessor implements PropertySetter {

     final RuleStyle owner;

     FloatArrayPropertyAccessor(RuleStyle ruleStyle) {
        owner = ruleStyle;
     }

     @Override
     public void setValue(Object obj, Object value) {
        LineRule lineRule = (LineRule) obj;
        if (value instanceof String) {
            // Text goes through UnitUtils.parseFloatArray; any other value is cast to float[], so
            // a wrong type throws ClassCastException.
            lineRule.setDashArray(UnitUtils.parseFloatArray((String) value));
        } else {
            lineRule.setDashArray((float[]) value);
        }
     }

     @Override
     public Object getValue(Object obj) {
        LineRule lineRule = (LineRule) obj;
        // getValue passes the rule's array through UnitUtils.copyFloats, while getText formats it
        // with floatArrayToString.
        return UnitUtils.copyFloats(lineRule.getDashArray());
     }

     @Override
     public String getText(Object obj) {
        LineRule lineRule = (LineRule) obj;
        return UnitUtils.floatArrayToString(lineRule.getDashArray());
     }
}
