/*
 * Maps orientation onto the position of a LineRule: setValue converts input with
 * ValueConverter.toInt, getValue boxes an Integer, and getText prints the number.
 */
package unnamed;

class RuleOrientationProperty implements PropertySetter {

    final RuleStyle owner;

    RuleOrientationProperty(RuleStyle owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((LineRule) obj).setPosition(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((LineRule) obj).getPosition());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((LineRule) obj).getPosition());
    }
}
