/*
 * Binds a RuleStyle property to a line rule's orientation: writes go through ValueConverter.toInt,
 * reads return a boxed Integer, and text is its decimal form.
 */
package unnamed;

class IntPropertyAccessor implements PropertySetter {

     final RuleStyle owner;

     IntPropertyAccessor(RuleStyle ruleStyle) {
        owner = ruleStyle;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        // The object must be a LineRule, otherwise the cast throws ClassCastException.
        LineRule lineRule = (LineRule) obj;
        lineRule.setOrientation(ValueConverter.toInt(value));
     }

     @Override
     public Object getValue(Object obj) {
        
        LineRule lineRule = (LineRule) obj;
        return new Integer(lineRule.getOrientation());
     }

     @Override
     public String getText(Object obj) {
        LineRule lineRule = (LineRule) obj;
        return String.valueOf(lineRule.getOrientation());
     }
}
