/*
 * Maps cap onto the cap style of a LineRule: setValue converts input with ValueConverter.toInt,
 * getValue boxes an Integer, and getText prints the number.
 */
package unnamed;

class RuleCapProperty implements PropertySetter {

    final RuleStyle owner;

    RuleCapProperty(RuleStyle owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(Object obj, Object value) {
        ((LineRule) obj).setCapStyle(ValueConverter.toInt(value));
    }

    @Override
    public Object getValue(Object obj) {
        return new Integer(((LineRule) obj).getCapStyle());
    }

    @Override
    public String getText(Object obj) {
        return String.valueOf(((LineRule) obj).getCapStyle());
    }
}
